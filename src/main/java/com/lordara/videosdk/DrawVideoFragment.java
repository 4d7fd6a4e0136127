/*
 * Pages through videos loaded from VideoFeed in batches of PAGE_SIZE, using a ViewPager2 whose
 * adapter builds one Page holder per item. Only the page held in playing has a started player, and
 * play releases the previous one first. Playback starts from onPageSelected when the selected
 * holder already exists, or from onBindViewHolder when the bound position is the current item;
 * play ignores a second call for the same page. Selecting the last loaded video requests the next
 * batch. A self-rescheduling runnable on the pager reports the playing position each second until
 * onDestroyView removes it.
 */
package com.lordara.videosdk;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dueeeke.videoplayer.player.VideoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lib.video.VideoFeed;

/**
 * The full-screen short-video feed: one video a page, paged vertically. The selected page's video
 * plays in a DKPlayer VideoView under the app's controller view, which is bound to the video; the
 * player's states go to the video listener. Videos come from the SDK core's feed (lib.video). Each
 * page's like and share controls go to the like and share listeners and to the controller; the
 * SDK has no like or share of its own here, so what the listeners answer changes nothing. The
 * playing video's position goes to the progress listener and the controller each second.
 */
public class DrawVideoFragment extends Fragment {

    /**
     * Number of videos asked for per load, so also the size of the first batch.
     */
    private static final int PAGE_SIZE = 10;

    private Class<? extends BaseVideoController> controllerViewClass;
    private VideoSdk.OnLikeClickListener onLikeClickListener;
    private VideoSdk.OnShareClickListener onShareClickListener;
    private VideoSdk.VideoProgressListener progressListener;
    private VideoSdk.VideoEventListener videoListener;

    /**
     * videos backs the adapter and only grows. liked holds the ids liked in this fragment, so a
     * like survives when its page is recycled and rebound.
     */
    private final List<VideoFeed.Video> videos = new ArrayList<>();
    private final Set<String> liked = new HashSet<>();
    private final Adapter adapter = new Adapter();
    private ViewPager2 pager;
    /**
     * The page whose video was started last, or null; play, onViewRecycled and onDestroyView
     * update it.
     */
    private Page playing;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Only a player in STATE_PLAYING is reported, so paused or hidden playback sends no
            // ticks.
            if (playing != null && playing.video.getCurrentPlayState() == VideoView.STATE_PLAYING) {
                // the player plays no media, so it knows no duration
                int position = (int) playing.video.getCurrentPosition();
                if (progressListener != null) {
                    progressListener.onVideoProgress(playing.item.id, playing.index, position, 0);
                }
                if (playing.controller != null) {
                    playing.controller.onProgressUpdate(playing.item.id, playing.index, position, 0);
                }
            }
            // Rescheduled on every run, even with nothing playing; only onDestroyView's
            // removeCallbacks ends the loop.
            pager.postDelayed(this, 1000);
        }
    };

    public static DrawVideoFragment newInstance() {
        return new DrawVideoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager2(inflater.getContext());
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // ViewPager2's first child is its internal RecyclerView. The holder can be null
                // when the page isn't laid out yet; onBindViewHolder then starts it.
                RecyclerView list = (RecyclerView) pager.getChildAt(0);
                Page page = (Page) list.findViewHolderForAdapterPosition(position);
                if (page != null) {
                    play(page);
                }
                // With 10 videos loaded, selecting position 9 loads the next batch from offset 10.
                if (position == videos.size() - 1) {
                    load();
                }
            }
        });
        load();
        // The first progress tick runs one second after the view is created.
        pager.postDelayed(progress, 1000);
        return pager;
    }

    private void load() {
        // offset is the count before the request. A batch that arrives after videos has changed
        // size is dropped, so two requests for offset 10 append only one batch.
        int offset = videos.size();
        VideoFeed.load(offset, PAGE_SIZE, page -> {
            if (videos.size() != offset) {
                return;
            }
            int start = videos.size();
            videos.addAll(page);
            // Only the appended range is announced, so pages already bound and the playing video
            // are not rebound.
            adapter.notifyItemRangeInserted(start, page.size());
        });
    }

    /** Stops the video playing, and plays the page's. */
    private void play(Page page) {
        // Binding and page selection can both call play for the same page; returning here keeps
        // its player from restarting.
        if (page == playing) {
            return;
        }
        if (playing != null) {
            // The old player is released, not paused; coming back to that page goes through play
            // again and sets its url anew.
            playing.video.release();
        }
        playing = page;
        if (videoListener != null) {
            // Sent once for each newly played page, before its url is set.
            videoListener.onVideoShow(page.item.id, page.index);
        }
        page.video.setUrl(page.item.url);
        page.video.start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (playing != null) {
            // Showing the fragment again resumes the same player without calling play, so no
            // onVideoShow is sent.
            if (hidden) {
                playing.video.pause();
            } else {
                playing.video.resume();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the progress loop before the pager's views go away.
        pager.removeCallbacks(progress);
        if (playing != null) {
            // Cleared so a recreated view starts with no page playing.
            playing.video.release();
            playing = null;
        }
    }

    /** A video's page: player, cover, title, the app's controller over them, and like and share. */
    private class Page extends RecyclerView.ViewHolder implements VideoView.OnStateChangeListener {
        final VideoView video;
        final ImageView cover;
        final TextView title;
        final BaseVideoController controller;
        final TextView like;
        final TextView share;
        /**
         * item and index are replaced on every bind, so click and state handlers always read the
         * video now shown.
         */
        VideoFeed.Video item;
        int index;
        /**
         * True once onVideoStart has been sent for the current playback, so later STATE_PLAYING
         * events report a resume instead.
         */
        boolean started;

        Page(FrameLayout root, BaseVideoController controller) {
            super(root);
            video = new VideoView(root.getContext());
            cover = new ImageView(root.getContext());
            title = new TextView(root.getContext());
            this.controller = controller;
            float dp = root.getResources().getDisplayMetrics().density;
            root.setBackgroundColor(0xff000000); // the player's surface
            title.setTextColor(0xffffffff);
            // title and controls sit above the bottom 160dp, which the app's overlays use (product card, bonus line)
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
            // The control column is 48dp wide and sits 12dp from the end, taking 60dp; a 72dp
            // right margin leaves a 12dp gap before the title.
            titleParams.setMargins((int) (12 * dp), 0, (int) (72 * dp), (int) (160 * dp));
            // Children are stacked in the order they are added: the video at the bottom, then the
            // cover, the title and the controller, with the controls on top, where they get
            // touches before the controller.
            root.addView(video);
            root.addView(cover);
            root.addView(title, titleParams);
            // The controller is null when the adapter could not create one, and the page is laid
            // out without it.
            if (controller != null) {
                root.addView(controller);
            }
            like = control(root, "赞");
            share = control(root, "分享");
            LinearLayout controls = new LinearLayout(root.getContext());
            controls.setOrientation(LinearLayout.VERTICAL);
            controls.addView(like);
            controls.addView(share);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.BOTTOM);
            params.setMargins(0, 0, (int) (12 * dp), (int) (160 * dp));
            root.addView(controls, params);
            like.setOnClickListener(v -> like());
            share.setOnClickListener(v -> share());
            // Each holder listens to its own player, so cover and listener events follow that
            // page's state.
            video.addOnStateChangeListener(this);
        }

        /** A plain control: a word on a solid round shape, red while selected. */
        private TextView control(View root, String word) {
            float dp = root.getResources().getDisplayMetrics().density;
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The first matching state set wins: a selected control takes the first color, and any
            // other state matches the empty set and takes the second.
            shape.setColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xffff3b5c, 0x66ffffff}));
            TextView control = new TextView(root.getContext());
            control.setText(word);
            control.setTextColor(0xffffffff);
            control.setGravity(Gravity.CENTER);
            control.setBackground(shape);
            // A 48dp square; at density 2 that is 96px, with 24px of space above each control.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (48 * dp), (int) (48 * dp));
            params.topMargin = (int) (12 * dp);
            control.setLayoutParams(params);
            return control;
        }

        /** Likes the video, or takes the like back. */
        void like() {
            // isLiked is the new state: an id not yet in liked becomes liked, and one already
            // there is taken back.
            boolean isLiked = !liked.contains(item.id);
            if (isLiked) {
                liked.add(item.id);
            } else {
                liked.remove(item.id);
            }
            // setSelected switches the round shape to its selected color.
            like.setSelected(isLiked);
            if (onLikeClickListener != null) {
                onLikeClickListener.onLikeClick(item.id, index, isLiked);
            }
            if (controller != null) {
                controller.onLikeClick(item.id, index, isLiked);
            }
        }

        /** Shares the video: its cover, title and url (the feed's videos have no page of their own). */
        void share() {
            if (onShareClickListener != null) {
                // The listener gets cover, title and url in that order; the controller gets url,
                // title and cover, matching its shareUrl, content and thumbnail parameters.
                onShareClickListener.onShareClick(item.id, index, item.cover, item.title, item.url);
            }
            if (controller != null) {
                controller.onShareClick(item.id, index, item.url, item.title, item.cover);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int state) {
            // The cover hides once the video plays and shows again at idle, for example after
            // release.
            if (state == VideoView.STATE_PLAYING) {
                cover.setVisibility(View.GONE);
            } else if (state == VideoView.STATE_IDLE) {
                cover.setVisibility(View.VISIBLE);
            }
            // The cover is handled before this check, so it changes even when no video listener is
            // set.
            if (videoListener == null) {
                return;
            }
            if (state == VideoView.STATE_PLAYING) {
                if (started) {
                    videoListener.onVideoResume(item.id, index);
                } else {
                    started = true;
                    videoListener.onVideoStart(item.id, index);
                }
            } else if (state == VideoView.STATE_PAUSED) {
                videoListener.onVideoPause(item.id, index);
            } else if (state == VideoView.STATE_IDLE && started) {
                started = false;
                videoListener.onVideoStop(item.id, index);
            }
        }
    }

    private class Adapter extends RecyclerView.Adapter<Page> {

        @NonNull
        @Override
        public Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout root = new FrameLayout(parent.getContext());
            root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            BaseVideoController controller = null;
            try {
                // Each holder gets its own controller instance, made through a public constructor
                // that takes a Context.
                controller = controllerViewClass.getConstructor(android.content.Context.class).newInstance(parent.getContext());
            } catch (Exception e) {
                // no controller class set, or none the SDK can make: the page shows without one
            }
            return new Page(root, controller);
        }

        @Override
        public void onBindViewHolder(@NonNull Page page, int position) {
            page.item = videos.get(position);
            page.index = position;
            page.title.setText(page.item.title);
            // The like state is restored from liked, since a recycled holder may still show
            // another video's state.
            page.like.setSelected(liked.contains(page.item.id));
            ImageLoader.getInstance().displayImage(page.item.cover, page.cover);
            if (page.controller != null) {
                // The controller is rebound on every bind, with 0 as the state each time.
                page.controller.onBind(page.item.id, 0);
            }
            // Covers the first page, and any current page whose holder is bound after
            // onPageSelected found none.
            if (position == pager.getCurrentItem()) {
                play(page);
            }
        }

        @Override
        public void onViewRecycled(@NonNull Page page) {
            // A recycled playing page is released and playing cleared, so the next play won't
            // release a holder now showing another video.
            if (page == playing) {
                page.video.release();
                playing = null;
            }
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    /**
     * Read only when a page holder is created, so it must be set before the pages are made;
     * holders already made keep their controller.
     */
    public void setControllerViewClass(Class<? extends BaseVideoController> controllerViewClass) {
        this.controllerViewClass = controllerViewClass;
    }

    /**
     * The listeners are read at each event, so they take effect on existing pages whenever they
     * are set.
     */
    public void setOnLikeClickListener(VideoSdk.OnLikeClickListener listener) {
        this.onLikeClickListener = listener;
    }

    public void setOnShareClickListener(VideoSdk.OnShareClickListener listener) {
        this.onShareClickListener = listener;
    }

    public void setProgressListener(VideoSdk.VideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void setVideoListener(VideoSdk.VideoEventListener listener) {
        this.videoListener = listener;
    }
}
