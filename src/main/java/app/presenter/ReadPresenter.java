package app.presenter;

/**
 * Loads the reading page for ReadFragment.
 */
public interface ReadPresenter {

    void destroy();
}
