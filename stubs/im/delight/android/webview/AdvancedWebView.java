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
        void a(String url, Bitmap favicon); // page started

        void a(String url); // page finished

        void a(int errorCode, String description, String failingUrl); // page error

        void a(String url, String suggestedFilename, String mimeType, long contentLength,
               String contentDisposition, String userAgent); // download requested

        void b(String url); // external page (only with permitted hostnames, which nothing sets)
    }

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Activity activity, Listener listener) {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.a(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.a(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.a(errorCode, description, failingUrl);
            }
        });
        setDownloadListener((url, userAgent, disposition, mimeType, length) -> listener.a(url,
                URLUtil.guessFileName(url, disposition, mimeType), mimeType, length, disposition, userAgent));
    }

    // Activity results serve the file chooser, which this stand-in never opens.
    public void a(int requestCode, int resultCode, Intent intent) {
    }

    // Back: goes back in history and returns false, or returns true when there is none.
    public boolean b() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    public void c() {
        destroy();
    }
}
