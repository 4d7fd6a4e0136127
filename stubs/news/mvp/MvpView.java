// Stand-in for the lordara news SDK's MvpView (news.mvp), which no registry serves: the page states
// a detail page shows.
package news.mvp;

public interface MvpView {

    void onShowLoading();

    void onHideLoading();

    void onShowEmpty();

    void onShowError();

    void onHideError();
}
