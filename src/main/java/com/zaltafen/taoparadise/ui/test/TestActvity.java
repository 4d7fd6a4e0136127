/*
 * Shows twenty tabbed pages in a horizontal ViewPager2. Page 0 is a TestFragment, which holds its
 * own tabbed pager, and pages 1 to 19 are plain TestFragment2 labels. Every fragment is built up
 * front and handed to a FragmentStateAdapter by position, and a TabLayoutMediator names each tab
 * after its index.
 */
package com.zaltafen.taoparadise.ui.test;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltafen.taoparadise.R;

import java.util.ArrayList;
import java.util.List;

public class TestActvity extends AppCompatActivity {

    private ViewPager2 viewPager2;
    private TabLayout tabLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        viewPager2 = findViewById(R.id.view_pager2);
        tabLayout = findViewById(R.id.tab_layout);

        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        List<Fragment> fragments = new ArrayList<>();
        // Index 0 gets the nested-pager fragment, and every other index gets the single-label
        // fragment.
        for (int i = 0; i < 20; ++i) {
            if (i == 0) {
                TestFragment fragment = new TestFragment();
                fragments.add(fragment);
            } else {
                TestFragment2 fragment = new TestFragment2();
                fragments.add(fragment);
            }
        }
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance already built for this position rather than a new one, so
                // the list must hold as many entries as getItemCount reports.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Swiping is turned off, so the page changes only when a tab is selected through the
        // mediator.
        viewPager2.setUserInputEnabled(false);

        new TabLayoutMediator(tabLayout, viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Tabs read fragment0 through fragment19.
                tab.setText("fragment" + position);
            }
        }).attach();
    }
}
