// Stand-in for the support library's RecyclerView: a scrolling vertical list with a view for
// every item, bound again on Adapter.notifyDataSetChanged().
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout list;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {}

    public void setAdapter(Adapter<?> adapter) {
        list.removeAllViews();
        adapter.holders.clear();
        adapter.list = list;
        adapter.notifyDataSetChanged();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<VH> holders = new ArrayList<>();
        private LinearLayout list;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (list == null) return;
            while (holders.size() > getItemCount()) list.removeView(holders.remove(holders.size() - 1).itemView);
            // Unlike the support library, which binds only visible rows, every item is created and
            // bound on each call, and viewType is always 0.
            for (int i = 0; i < getItemCount(); i++) {
                if (i == holders.size()) {
                    holders.add(onCreateViewHolder(list, 0));
                    list.addView(holders.get(i).itemView);
                }
                onBindViewHolder(holders.get(i), i);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) { this.itemView = itemView; }

        // Nothing is recycled here.
        public final void setIsRecyclable(boolean recyclable) {}
    }

    // Item views sit in a vertical LinearLayout, so these are its layout params.
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) { super(width, height); }
    }
}
