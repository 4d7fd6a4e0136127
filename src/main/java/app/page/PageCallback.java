package app.page;

/**
 * Page events of the reading page, kept by ReadFragment.
 */
public interface PageCallback {
}
