// Stand-in for im.delight.android.webview.AdvancedWebView: a WebView whose page events and
// downloads reach the Listener.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
               String contentDisposition, String userAgent);

        // Only with permitted hostnames, which nothing sets.
        void onExternalPageRequest(String url);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, Listener listener) {
        // JavaScript is on only once setListener runs; the library turns it on when the view is
        // built.
        getSettings().setJavaScriptEnabled(true);
        // A later setWebViewClient replaces this client and cuts the listener off; the library
        // keeps its own client and forwards to the one set later.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onPageError(errorCode, description, failingUrl);
            }
        });
        setDownloadListener((url, userAgent, disposition, mimeType, length) -> listener.onDownloadRequested(url,
                URLUtil.guessFileName(url, disposition, mimeType), mimeType, length, disposition, userAgent));
    }

    // Activity results serve the file chooser, which this stand-in never opens.
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    // Back: goes back in history and returns false, or returns true when there is none.
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    public void onDestroy() {
        // This only destroys the view; the library first removes it from its parent.
        destroy();
    }
}
