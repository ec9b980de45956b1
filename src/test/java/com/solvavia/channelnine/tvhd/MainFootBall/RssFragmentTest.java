/*
 * Robolectric tests of the events fragment and its adapter. addEvents hosts a new RssFragment in a
 * bare AppCompatActivity, with a FEED argument pointing at a file on the local server. openFeed
 * then waits until the list shows three cards. Tests read the team, score and date texts of cards,
 * and click rows and cards to check the AdvancedWebview intent or the "No link available" toast.
 * One test binds the adapter by hand and one drives AdvancedWebview's back handling; host is set
 * by addEvents and read by every helper after it.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavia.channelnine.tvhd.MainCategoryData.MainCategory;
import com.solvavia.channelnine.tvhd.R;
import com.solvavia.channelnine.tvhd.TestServer;
import com.solvavia.channelnine.tvhd.Utility.Constant;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import me.toptas.rssconverter.RssItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RssFragmentTest {
    /**
     * Links of the first two feed items, which the clicks must pass on unchanged.
     */
    private static final String MATCH1 = "http://127.0.0.1:8089/events/match1.html";
    private static final String MATCH2 = "http://127.0.0.1:8089/events/match2.html";
    private Activity host;

    /**
     * Polls up to 300 times, idling the main looper and sleeping 20 ms between tries, then asserts
     * one more evaluation of the condition.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // The events fragment as its creators make it, on the sample feed.
    private void openFeed() throws Exception {
        TestServer.start();
        addEvents("feed.xml");
        // The recycler check comes first because card() reads the recycler's children; a child at
        // index 2 means at least three cards are laid out.
        waitFor(() -> host.findViewById(R.id.recycler_view) != null && card(2) != null);
    }

    private void addEvents(String feed) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RssFragment events = new RssFragment();
        Bundle args = new Bundle();
        // The feed's URL is whatever Constant.serverUrl gives for the file name.
        args.putString("FEED", Constant.serverUrl(host, feed));
        events.setArguments(args);
        // commitNow runs the add at once, so the fragment's views exist when this returns;
        // rowBeforeTheFeedSaysNoLink clicks right after it.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, events).commitNow();
    }

    private View card(int i) {
        // Card i is the i-th child of the recycler's first child.
        return ((ViewGroup) ((ViewGroup) host.findViewById(R.id.recycler_view)).getChildAt(0)).getChildAt(i);
    }

    private String text(View card, int id) {
        // Trimmed, so leading or trailing spaces in the shown text don't affect the comparisons.
        return ((TextView) card.findViewById(id)).getText().toString().trim();
    }

    private Intent opened(int id) {
        host.findViewById(id).performClick();
        // Null when the click started no activity; the returned intent is removed from the
        // shadow's queue.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void feedBecomesScoreCards() throws Exception {
        openFeed();
        assertEquals(View.VISIBLE, host.findViewById(R.id.recycler_view).getVisibility());
        assertFalse(((SwipeRefreshLayout) host.findViewById(R.id.swipe_refresh)).isRefreshing());
        View card = card(0);
        assertEquals("Arsenal", text(card, R.id.tvFirstTeam));
        assertEquals("2", text(card, R.id.tvFirstTeamScore));
        assertEquals("1", text(card, R.id.tvSecondTeamScore));
        assertEquals("Chelsea", text(card, R.id.tvSecondTeam));
        assertEquals("Sat, 01 Jun 2024 17:30:00 GMT", text(card, R.id.textPubDate));
        assertEquals("Everton", text(card(1), R.id.tvSecondTeam));
    }

    @Test
    public void rowAndCardOpenTheItemsPage() throws Exception {
        openFeed();
        // The yesterday row opens the first item's link; clicking the second card then opens the
        // second item's.
        Intent row = opened(R.id.yesterday_rl);
        assertEquals(AdvancedWebview.class.getName(), row.getComponent().getClassName());
        assertEquals(MATCH1, row.getStringExtra("url"));
        card(1).performClick();
        Intent card = shadowOf(host).getNextStartedActivity();
        assertEquals(AdvancedWebview.class.getName(), card.getComponent().getClassName());
        assertEquals(MATCH2, card.getStringExtra("url"));
    }

    @Test
    public void rowWithoutLinkSaysSo() throws Exception {
        openFeed();
        // In the sample feed this row has nothing to open, so no activity starts and the toast
        // says so.
        assertNull(opened(R.id.tommorow_rl));
        assertEquals("No link available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowBeforeTheFeedSaysNoLink() {
        // Nothing waits for none.xml; the row is clicked right after the fragment is added.
        addEvents("none.xml");
        assertNull(opened(R.id.today_rl));
        assertEquals("No link available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reusedCardKeepsHyphenatedNamesAndItsSize() {
        // One holder is bound twice, first with an empty title, then with a hyphenated one, so the
        // second bind works on views the first already changed.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RssItemsAdapter adapter = new RssItemsAdapter(host);
        RssItemsAdapter.ViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(host), 0);
        // The title reads as first team, score, score, second team: "Saint-Etienne 3 - 1 Paris
        // Saint-Germain" must give Saint-Etienne, 3, 1 and Paris Saint-Germain, so hyphens inside
        // names can't count as the score separator.
        adapter.setItems(Arrays.asList(new RssItem("", null, null), new RssItem("Saint-Etienne 3 - 1 Paris Saint-Germain", null, null)));
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // After the empty item, the reused card must not keep a zero height.
        assertNotEquals(0, holder.cardView.getLayoutParams().height);
        assertEquals("Saint-Etienne", text(holder.itemView, R.id.tvFirstTeam));
        assertEquals("3", text(holder.itemView, R.id.tvFirstTeamScore));
        assertEquals("1", text(holder.itemView, R.id.tvSecondTeamScore));
        assertEquals("Paris Saint-Germain", text(holder.itemView, R.id.tvSecondTeam));
    }

    @Test
    public void liveTvOpensTheCategories() throws Exception {
        openFeed();
        assertEquals(MainCategory.class.getName(), opened(R.id.live_tv_rl).getComponent().getClassName());
    }

    @Test
    public void webPageBackGoesBackBeforeLeaving() {
        AdvancedWebview page = Robolectric.buildActivity(AdvancedWebview.class, new Intent().putExtra("url", MATCH1)).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(MATCH1, web.getUrl());
        // Robolectric's WebView keeps no history of its own: the page and a followed link.
        shadowOf(web).pushEntryToHistory(MATCH1);
        shadowOf(web).pushEntryToHistory(MATCH2);
        // With two history entries, the first back steps to MATCH1 and keeps the activity; the
        // second has no history left and finishes it.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(MATCH1, web.getUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
