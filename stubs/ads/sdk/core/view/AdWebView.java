// Stand-in for the ad SDK's ad web view: a framework WebView that reports its page events
// (ready, error, followed links, JavaScript events) to its module.
package ads.sdk.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.apptracker.android.module.BaseAdModule;

public class AdWebView extends WebView {
    private final BaseAdModule module;
    private boolean visibilityControl;
    private boolean openNative;
    private String loadingUrl;

    public AdWebView(Activity activity, BaseAdModule module) {
        super(activity);
        this.module = module;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void event(String name) {
                post(() -> module.onJsEvent(AdWebView.this, name));
            }
        }, "adModule");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (visibilityControl) module.showWebView(view);
                module.onPageReady(view);
            }

            @Override
            public void onReceivedError(WebView view, int code, String description, String url) {
                if (visibilityControl) module.hideWebView(view);
                module.onPageError(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals(loadingUrl)) return false;
                module.onUrlLoaded(view, url);
                if (openNative) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });
    }

    // true: the view shows/hides itself through the module and reports its visibility
    public void setVisibilityControl(boolean control) {
        visibilityControl = control;
    }

    // the URL this view loads itself (not reported as a followed link)
    public void setLoadingURL(String url) {
        loadingUrl = url;
    }

    // followed links also open in the device's browser
    public void setOpenNative(boolean open) {
        openNative = open;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibilityControl) module.onVisibilityChanged(this, visibility == VISIBLE);
    }

    public static void handleNoConnection(Context context) {
        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
    }
}
