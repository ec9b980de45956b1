package com.solvavia.channelnine.tvhd.MainFootBall;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

/**
 * Fills the score card views of a ViewHolder. Its fields are package-private, so this class has to
 * stay in the same package.
 */
public class RssItemsAdapter$ViewHolder_ViewBinding<T extends RssItemsAdapter.ViewHolder> implements Unbinder
{
    protected T target;

    public RssItemsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvFirstTeam = Utils.findRequiredViewAsType(source, 2131296572, "field 'tvFirstTeam'", AutofitTextView.class);
        target.tvFirstTeamScore = Utils.findRequiredViewAsType(source, 2131296573, "field 'tvFirstTeamScore'", TextView.class);
        target.tvSecondTeam = Utils.findRequiredViewAsType(source, 2131296577, "field 'tvSecondTeam'", AutofitTextView.class);
        target.tvSecondTeamScore = Utils.findRequiredViewAsType(source, 2131296578, "field 'tvSecondTeamScore'", TextView.class);
        target.textPubDate = Utils.findRequiredViewAsType(source, 2131296576, "field 'textPubDate'", TextView.class);
        // The adapter hides and collapses cardView for items with no score text.
        target.cardView = Utils.findRequiredViewAsType(source, 2131296323, "field 'cardView'", CardView.class);
        
    }
}
