/*
 * Backs the match-result list: it keeps its own copy of the feed items, turns each title into two
 * team names and two scores, and collapses rows whose title is empty. setItems replaces the whole
 * copy, so the caller must then call notifyDataSetChanged, as RssFragment.showItems does. Taps go
 * to the single OnItemClickListener.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvavia.channelnine.tvhd.R;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;
import me.toptas.rssconverter.RssItem;

class RssItemsAdapter extends RecyclerView.Adapter<RssItemsAdapter.ViewHolder> {
    private final Context context;

    /**
     * Owned list: setItems copies into it, so later changes to the caller's list do not reach the
     * adapter until setItems runs again.
     */
    private final List<RssItem> items = new ArrayList<>();

    OnItemClickListener listener;

    interface OnItemClickListener {
        void onItemClick(RssItem item);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    RssItemsAdapter(Context context) {
        this.context = context;
    }

    void setItems(List<RssItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AutofitTextView tvFirstTeam;

        TextView tvFirstTeamScore;

        AutofitTextView tvSecondTeam;

        TextView tvSecondTeamScore;

        TextView textPubDate;

        CardView cardView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RssItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rss_item, parent, false);
        return new ViewHolder(v);
    }

    private static String removeLastChar(String s) {
        // Removes the character that onBindViewHolder shows as the first score; the string must be
        // non-empty.
        return s.substring(0, s.length() - 1);
    }

    @Override
    public void onBindViewHolder(RssItemsAdapter.ViewHolder holder, int position) {

        // A position past the copy leaves the row unchanged.
        if (items.size() <= position) return;

        final RssItem item = items.get(position);

        // Holders are not reused, so the card size and visibility changed below never carry over
        // into another position's row.
        holder.setIsRecyclable(false);
        // Expects "<team><score>-<score><team>" and splits at the first '-' after a digit or space,
        // so a '-' inside a team name stays. Example: "Arsenal 2 - 1
        // Chelsea" gives scores "2" and "1" and team texts "Arsenal " and " Chelsea". Only one
        // character is taken per score, so a left score of 10 shows as "0".
        if (!item.getTitle().isEmpty())
        {
            // Access a card's components here.
            String score =  item.getTitle();
            // The lookbehind is zero-width, so the digit or space before the dash stays in the
            // left text; the limit of 2 keeps any later '-' in the right text.
            String[] scoreCount = score.split("(?<=[\\d\\s])-", 2);
            String firstScore = scoreCount[0].trim();
            firstScore = firstScore.substring(firstScore.length() - 1);
            String secondScore = scoreCount[1].trim();
            secondScore = secondScore.substring(0,1);
            holder.tvFirstTeamScore.setText(firstScore);
            holder.tvSecondTeamScore.setText(secondScore);
            holder.cardView.setVisibility(View.VISIBLE);
            // A card collapsed for an empty item before gets its size back.
            if (holder.cardView.getLayoutParams().height == 0)
                holder.cardView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

            holder.tvFirstTeam.setText(removeLastChar(scoreCount[0].trim()));
            holder.tvSecondTeam.setText(dropFirstChar(scoreCount[1].trim()));

            holder.textPubDate.setText(item.getPublishDate());
        }else{
            holder.cardView.setVisibility(View.GONE);
            // Zero size as well as GONE makes the empty row take no space in the list.
            holder.cardView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is read at tap time, so it only has to be set before the first tap.
                listener.onItemClick(item);
            }
        });

        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String dropFirstChar(String s) {
        // Drops the character shown as the second score from the trimmed right text.
        return s.substring(1);
    }

}
