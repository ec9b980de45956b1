/*
 * Fills a ViewHolder's team, score, date and card fields from one inflated rss_item row. The
 * ViewHolder constructor calls ButterKnife.bind, which creates this binding, so every field is set
 * before onBindViewHolder reads it. A missing id or a wrong view type makes findRequiredViewAsType
 * throw with the field's name.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvavia.channelnine.tvhd.R;

import me.grantland.widget.AutofitTextView;

public class RssItemsAdapter$ViewHolder_ViewBinding<T extends RssItemsAdapter.ViewHolder> implements Unbinder
{
    protected T target;

    public RssItemsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Team names use AutofitTextView and scores use plain TextView.
        target.tvFirstTeam = Utils.findRequiredViewAsType(source, R.id.tvFirstTeam, "field 'tvFirstTeam'", AutofitTextView.class);
        target.tvFirstTeamScore = Utils.findRequiredViewAsType(source, R.id.tvFirstTeamScore, "field 'tvFirstTeamScore'", TextView.class);
        target.tvSecondTeam = Utils.findRequiredViewAsType(source, R.id.tvSecondTeam, "field 'tvSecondTeam'", AutofitTextView.class);
        target.tvSecondTeamScore = Utils.findRequiredViewAsType(source, R.id.tvSecondTeamScore, "field 'tvSecondTeamScore'", TextView.class);
        target.textPubDate = Utils.findRequiredViewAsType(source, R.id.textPubDate, "field 'textPubDate'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        
    }
}
