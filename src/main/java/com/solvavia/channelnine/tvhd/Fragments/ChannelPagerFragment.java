/*
 * Builds a tab strip over a ViewPager with one page per category held by SplashAddActivty, gives
 * each tab a custom view in the cairo_regular font, and may show a timed full-screen splash dialog
 * taken from its arguments. onCreateView must set context, dataBundle, pager and tabLayout before
 * setupPages runs, since that method reads all four. The splash dialog closes either through its
 * close button or when a Handler fires DismissDialogRunnable, and the close button removes that
 * pending runnable.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.solvavia.channelnine.tvhd.R;
import com.solvavia.channelnine.tvhd.SplashAddActivty;
import com.solvavia.channelnine.tvhd.Utility.Constant;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerFragment extends Fragment {
    /**
     * Static, so one pager reference is shared by all instances of this fragment and is replaced
     * by each onCreateView.
     */
    private static ViewPager pager;
    Context context;
    private TabLayout tabLayout;
    private Bundle dataBundle;
    ViewPagerAdapter adapter;

    private void setupTabs() {

        tabLayout.setupWithViewPager(pager);

    }

    private void setupPages() {
        adapter = new ViewPagerAdapter(new FragmentManager(getChildFragmentManager()));

        // Added pages only supply the count and the titles; getItem builds each shown page itself.
        for (int i = 0; i < SplashAddActivty.categories.size(); i++) {

            adapter.addPage(new ChannelsFragment(), SplashAddActivty.categories.get(i).getName());

        }
        pager.setAdapter(adapter);
        // The adapter is set first, so Constant.currentTab refers to one of its pages when
        // choosing the starting tab.
        pager.setCurrentItem(Constant.currentTab);
        // setupWithViewPager creates the tabs from the adapter's titles, so the custom tab views
        // can only be attached after this call.
        setupTabs();
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "cairo_regular.ttf");
        // Each tab inflates its own TextView, because one view cannot be attached to more than one
        // tab.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            TextView tab = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
            tab.setTypeface(typeface);
            tabLayout.getTabAt(i).setCustomView(tab);

        }

        // A null or empty splashTime means no splash is configured, so no dialog is shown.
        if (dataBundle.getString("splashTime") != null && !dataBundle.getString("splashTime").equals("")) {
            showSplashDialog(dataBundle.getString("splashTime"), dataBundle.getString("splashHeading"), dataBundle.getString("splashButtonLink"), dataBundle.getString("splasTextDetail"), dataBundle.getString("splashImageLink"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        View root = inflater.inflate(R.layout.fragment_event_pager, container, false);

        dataBundle = getArguments();

        pager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);

        setupPages();
        return root;
    }

    class ViewPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<Fragment> pages = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new ChannelsFragment from the position, so the fragment stored by
            // addPage is not the one the pager shows.
            return ChannelsFragment.newInstance(position);
        }

        public void addPage(Fragment fragment, String title) {
            this.pages.add(fragment);
            this.titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
            // existing ones.
            return POSITION_NONE;
        }
    }

    private void showSplashDialog(String time, String splashHeading, String link, String splashtextDetail, String imageLink) {

        // Seconds become milliseconds by appending three zeros to the text: "5" gives "5000",
        // which parses to 5000 ms; a time that is not a number throws NumberFormatException.
        final AlertDialog alertDialog;
        // time is given in seconds
        int splashTime = Integer.parseInt(time + "000");
        final Handler handler = new Handler();

        AlertDialog.Builder alertDialog_builder = new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        View dialogView = getLayoutInflater().inflate(R.layout.update_page1, null);
        alertDialog_builder.setView(dialogView);

        TextView heading = dialogView.findViewById(R.id.update1Textview);
        TextView detailtext = dialogView.findViewById(R.id.update1DetailText);
        ImageView imageView = dialogView.findViewById(R.id.imageView_1);
        ImageView close = dialogView.findViewById(R.id.close_splash);
        RelativeLayout goButton = dialogView.findViewById(R.id.update1rel1);

        // The button row is shown unless the link equals that fixed value, compared ignoring case.
        if (!link.equalsIgnoreCase("http://123")) {
            goButton.setVisibility(View.VISIBLE);
        }else{
            goButton.setVisibility(View.GONE);
        }

        goButton.setOnClickListener(new SplashLinkClickListener(this, link));

        heading.setText(splashHeading);
        detailtext.setText(splashtextDetail);

        alertDialog = alertDialog_builder.create();
        alertDialog.show();
        // The same runnable instance is posted below and removed by the close listener;
        // removeCallbacks only matches that exact instance.
        DismissDialogRunnable r = new DismissDialogRunnable(this, alertDialog);

        close.setOnClickListener(new DialogDismissClickListener(this, alertDialog, handler, r));

        RequestBuilder request = Glide.with(this).load(imageLink);
        request.centerCrop();
        request.into(imageView);

        // After splashTime milliseconds the dialog is dismissed, unless the close button removed
        // this callback first.
        handler.postDelayed(r, splashTime);

    }


}
