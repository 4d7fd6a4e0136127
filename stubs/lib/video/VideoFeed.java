// Stand-in for the video feed of the lordara video SDK core (lib.video), which no registry serves.
// The feed came from the SDK makers' server, which is not here: this one holds the videos in
// memory, none at first, and answers later on the main thread, as a network answer does.
// publish() plays the server's side: it puts a video into the feed, or in place of the one with its id.
package lib.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class VideoFeed {

    public static class Video {
        public final String id;
        public final String title;
        public final String cover;
        public final String url;

        public Video(String id, String title, String cover, String url) {
            this.id = id;
            this.title = title;
            this.cover = cover;
            this.url = url;
        }
    }

    public interface Callback {
        void onVideos(List<Video> videos);
    }

    private static final List<Video> VIDEOS = new ArrayList<>();

    public static void publish(Video video) {
        for (int i = 0; i < VIDEOS.size(); i++) {
            if (VIDEOS.get(i).id.equals(video.id)) {
                VIDEOS.set(i, video);
                return;
            }
        }
        VIDEOS.add(video);
    }

    /** The next page: up to count videos after the first `from`. */
    public static void load(int from, int count, Callback callback) {
        List<Video> page = new ArrayList<>(VIDEOS.subList(Math.min(from, VIDEOS.size()), Math.min(from + count, VIDEOS.size())));
        new Handler(Looper.getMainLooper()).post(() -> callback.onVideos(page));
    }
}
