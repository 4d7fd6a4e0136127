package app.reader;

/**
 * Reading events of ReadFragment, set with ReadFragment.setReadListener.
 */
public interface ReadListener {
}
