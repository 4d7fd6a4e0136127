/*
 * Activation and refresh calls implemented by both tab views and tab presenters.
 */
package com.qualerix.baselibrary.mvp.tab;

public interface TabCallback {
  void setActive(boolean active);
  void refresh();
}
