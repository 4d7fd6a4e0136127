// Stand-in for the lordara news SDK's NewsCardData (news.card), which no registry serves: an item
// of the news feed. The feed comes from the SDK makers' server, which is not here, so no card is
// ever made.
package news.card;

public class NewsCardData {
}
