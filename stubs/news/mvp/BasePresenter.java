// Stand-in for the lordara news SDK's BasePresenter (news.mvp), which no registry serves: a
// presenter holding its page.
package news.mvp;

public class BasePresenter<V extends MvpView> {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
