// Stand-in for the lordara news SDK's NewsCardData (news.card), which no registry serves: an item
// of the news feed, as the feed hands it to a detail page in the "card" extra: its type ("news",
// "picture", "video", "advertisement", ...), title and page url.
package news.card;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsCardData implements Parcelable {

    public String type;
    public String title;
    public String url;

    public NewsCardData(String type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public static final Creator<NewsCardData> CREATOR = new Creator<NewsCardData>() {
        @Override
        public NewsCardData createFromParcel(Parcel in) {
            return new NewsCardData(in.readString(), in.readString(), in.readString());
        }

        @Override
        public NewsCardData[] newArray(int size) {
            return new NewsCardData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(url);
    }
}
