// Stand-in for the lordara news SDK's feed request (news.card), which no registry serves: the SDK
// makers' content server can't be had, so the feed is the small one such a server would answer
// with, a card of each kind the detail pages open.
package news.card;

import java.util.Arrays;
import java.util.List;

public class NewsFeed {

    public static List<NewsCardData> load() {
        return Arrays.asList(
                new NewsCardData("news", "城市公园春季花展开幕", "https://m.example.com/article/1001"),
                new NewsCardData("picture", "图集：山间云海", "https://m.example.com/gallery/1002"),
                new NewsCardData("video", "视频：一分钟学会包饺子", "https://m.example.com/video/1003"),
                new NewsCardData("advertisement", "新品上市 限时优惠", "https://ad.example.com/landing/1004"));
    }
}
