/*
 * Fills the fragment_tab_goods layout with a TabLayout and a ViewPager2 of twenty TestFragment2
 * pages, each tab labelled by its index through a TabLayoutMediator. All the wiring happens inside
 * onCreateView, so a fresh list of page fragments is built each time the view is created.
 */
package com.zaltafen.taoparadise.ui.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltafen.taoparadise.R;

import java.util.ArrayList;
import java.util.List;

public class TestFragment extends Fragment {

    private ViewPager2 viewPager2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the inflated view stays unattached, and the fragment framework
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_tab_goods, null);

        TabLayout tabs = view.findViewById(R.id.tab_layout);
        viewPager2 = view.findViewById(R.id.view_pager2);

        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 20; ++i) {
            TestFragment2 fragment = new TestFragment2();
            fragments.add(fragment);
        }
        // Passing this makes the pages child fragments, tied to this fragment's child
        // FragmentManager and lifecycle rather than to the activity's.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // The true argument turns on auto-refresh, so the tabs are rebuilt when the adapter
        // reports a data change. Unlike in the activity, swiping stays enabled here.
        new TabLayoutMediator(tabs, viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText("fragment" + position);
            }
        }).attach();

        return view;
    }
}
