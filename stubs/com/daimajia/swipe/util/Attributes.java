// Stand-in for AndroidSwipeLayout (com.daimajia.swipe.util.Attributes), which no registry serves.
package com.daimajia.swipe.util;

public class Attributes {
    /** Single: opening an item closes the others. Multiple: any number stay open. */
    public enum Mode {
        Single, Multiple
    }
}
