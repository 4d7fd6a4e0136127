/*
 * Pages through picture URLs from the intent with a ViewPager2 whose adapter loads
 * list.get(position) through ImageLoader. showPage refreshes the "n/total" indicator and shows or
 * hides the original button for a position. The pager's page callback, the button and onCreate all
 * call it. The button writes the original URL into list at the current position and clears that
 * originalList entry. It then rebinds that page, so list is the state shared between the click
 * handler and the adapter.
 */
package com.zaltafen.taoparadise.ui.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.zaltafen.taoparadise.R;

import java.util.ArrayList;

/**
 * Pages through the pictures in "list", starting at "index". "originalList" (optional, same
 * order, "" when there is none) holds the original of each picture: when the current one has
 * an original, a button loads it in place of the picture. A tap on a picture closes the screen.
 */
@Route(path = "/app/picturePreview")
public class PicturePreviewActivity extends AppCompatActivity {

    private ArrayList<String> list;
    /**
     * May be null or shorter than list; showPage treats any missing or empty entry as having no
     * original.
     */
    private ArrayList<String> originalList;
    private ViewPager2 mViewPager;
    private TextView mTvIndicator;
    private TextView mTvOriginal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        list = getIntent().getStringArrayListExtra("list");
        originalList = getIntent().getStringArrayListExtra("originalList");
        // A missing extra gives an empty pager instead of a null list.
        if (list == null) {
            list = new ArrayList<>();
        }
        mViewPager = findViewById(R.id.view_pager2);
        mTvIndicator = findViewById(R.id.tv_indicator);
        mTvOriginal = findViewById(R.id.tv_original);

        mViewPager.setAdapter(new PictureAdapter());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        mTvOriginal.setOnClickListener(v -> {
            // The button is visible only when showPage found a non-empty entry here, so
            // originalList is non-null and the position is in range.
            int position = mViewPager.getCurrentItem();
            // The original replaces the picture, so the page keeps it when scrolled back to.
            list.set(position, originalList.get(position));
            originalList.set(position, "");
            // Rebinds only this page, and onBindViewHolder then loads the original URL now in
            // list.
            mViewPager.getAdapter().notifyItemChanged(position);
            showPage(position);
        });
        int index = getIntent().getIntExtra("index", 0);
        // Jumps without animation; ViewPager2 clamps an index outside the pages into range.
        mViewPager.setCurrentItem(index, false);
        // Reads getCurrentItem instead of index, so the indicator matches the page actually shown
        // even after clamping.
        showPage(mViewPager.getCurrentItem());
    }

    private void showPage(int position) {
        // Position is zero-based, so the second of five pictures reads "2/5".
        mTvIndicator.setText((position + 1) + "/" + list.size());
        boolean hasOriginal = originalList != null && position < originalList.size()
                && !TextUtils.isEmpty(originalList.get(position));
        mTvOriginal.setVisibility(hasOriginal ? View.VISIBLE : View.GONE);
    }

    private class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each picture's tap closes the screen.
            imageView.setOnClickListener(v -> finish());
            // ViewHolder is abstract, so an empty anonymous subclass wraps the ImageView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The URL is read at bind time, so a swapped-in original is used whenever the page is
            // bound again.
            ImageLoader.load(holder.itemView.getContext(), list.get(position), (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
