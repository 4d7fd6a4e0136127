package com.zaltafen.taoparadise.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dueeeke.videoplayer.player.VideoView;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.share.ShareActivity;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;

import lib.video.VideoFeed;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's video channel: the video SDK's feed, its player (a device: plays nothing) and the app's controller over each video. */
@RunWith(RobolectricTestRunner.class)
public class RecommendVideoTest extends AppTest {

    @Test
    public void videoChannelShowsTheFeedPlaysTheSelectedVideoAndPausesWhileHidden() {
        User.login(backend, "13800000001");
        FragmentActivity splash = User.launch();
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        FragmentActivity main = User.follow();
        View screen = main.getWindow().getDecorView();

        User.await(() -> User.texts(screen).containsAll(Arrays.asList("Morning run", goods("v1")))); // the seed's videos
        ViewPager2 pager = User.find(screen, ViewPager2.class);
        VideoView first = video(pager, 0);
        assertEquals(VideoView.STATE_PLAYING, first.getCurrentPlayState());
        VideoFeed.publish(new VideoFeed.Video("v3", "Sunset", null, "http://127.0.0.1/v3.mp4"));
        pager.setCurrentItem(1, false); // the user swipes up to the next video, the feed's last so far
        User.await(() -> User.texts(screen).containsAll(Arrays.asList("Tea time", goods("v2"))));
        VideoView second = video(pager, 1);
        assertEquals(VideoView.STATE_PLAYING, second.getCurrentPlayState());
        assertEquals(VideoView.STATE_IDLE, first.getCurrentPlayState());
        User.await(() -> pager.getAdapter().getItemCount() == 3); // the last page loads the next batch

        // another bottom tab hides the channel: its video pauses; back on the home tab it plays on
        User.tap(User.bottomTabs(main).getTabAt(1).view);
        assertEquals(VideoView.STATE_PAUSED, second.getCurrentPlayState());
        User.tap(User.bottomTabs(main).getTabAt(0).view);
        assertEquals(VideoView.STATE_PLAYING, second.getCurrentPlayState());

        // a like turns the controller's like view selected; sharing the video opens the share poster
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        User.tap(control(page, "赞"));
        assertTrue(page.findViewById(R.id.iv_like).isSelected());
        User.tap(control(page, "分享"));
        assertTrue(User.follow() instanceof ShareActivity);
    }

    /** The page's control that shows this word. */
    private static View control(View page, String word) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The goods the backend recommends for a video. */
    private static String goods(String videoId) {
        return ApiClient.getInstance().getApiService().getRecommendVideoGoods(videoId).blockingGet().getData().getGoodsName();
    }

    private static VideoView video(ViewPager2 pager, int index) {
        return User.find(((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index).itemView, VideoView.class);
    }
}
