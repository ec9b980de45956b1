/*
 * Hosts ChannelPagerFragment in category_container as the activity's only content.
 */
package com.solvavia.channelnine.tvhd.MainCategoryData;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.solvavia.channelnine.tvhd.Fragments.ChannelPagerFragment;
import com.solvavia.channelnine.tvhd.R;

/** Live TV: the category pager on its own screen. */
public class MainCategory extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);
        // On re-creation the fragment manager restores the pager itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            Fragment pager = new ChannelPagerFragment();
            // The pager gets an empty arguments bundle rather than null.
            pager.setArguments(new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.category_container, pager).commit();
        }
    }
}
