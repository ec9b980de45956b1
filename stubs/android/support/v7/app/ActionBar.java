// Stand-in for the support library's ActionBar: wraps the framework one; without one, calls do nothing.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        if (bar != null) bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void hide() {
        if (bar != null) bar.hide();
    }

    public void setTitle(String title) {
        if (bar != null) bar.setTitle(title);
    }
}
