// Stand-in for the support library's SearchView: the framework SearchView with a submit-only listener.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) { return listener.onQueryTextSubmit(query); }

            // Text changes never reach the caller; false keeps the framework's default suggestion
            // handling.
            @Override
            public boolean onQueryTextChange(String text) { return false; }
        });
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);
    }
}
