// Stand-in for the lordara news SDK's AdCardData (news.ad), which no registry serves: an ad item
// of the news feed, passed to LandingPageActivity; type is the card's type ("advertisement",
// "video", "video_live", ...).
package news.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class AdCardData implements Parcelable {

    public String type;

    public AdCardData() {
    }

    protected AdCardData(Parcel in) {
        type = in.readString();
    }

    public static final Creator<AdCardData> CREATOR = new Creator<AdCardData>() {
        @Override
        public AdCardData createFromParcel(Parcel in) {
            return new AdCardData(in);
        }

        @Override
        public AdCardData[] newArray(int size) {
            return new AdCardData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }
}
