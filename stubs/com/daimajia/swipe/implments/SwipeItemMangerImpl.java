// Stand-in for AndroidSwipeLayout (com.daimajia.swipe.implments.SwipeItemMangerImpl), which no
// registry serves: keeps which adapter positions are open (one at a time in Single mode) and
// the SwipeLayouts shown, and closes those layouts on request.
package com.daimajia.swipe.implments;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SwipeItemMangerImpl implements SwipeItemMangerInterface {
    private Attributes.Mode mode = Attributes.Mode.Single;
    protected final Set<Integer> mOpenPositions = new LinkedHashSet<>();
    /**
     * Nothing in this stub adds to this set, so closeAllExcept and closeAllItems close no layout
     * unless a subclass fills it. In the library, bind() adds each item's SwipeLayout.
     */
    protected final Set<SwipeLayout> mShownLayouts = new LinkedHashSet<>();
    protected final SwipeAdapterInterface swipeAdapterInterface;

    public SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        this.swipeAdapterInterface = swipeAdapterInterface;
    }

    @Override
    public void openItem(int position) {
        // This stub only records the position. The library's openItem and closeItem also ask the
        // adapter to refresh its data, so the rows rebind open or closed.
        if (mode == Attributes.Mode.Single) {
            mOpenPositions.clear();
        }
        mOpenPositions.add(position);
    }

    @Override
    public void closeItem(int position) {
        mOpenPositions.remove(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout shown : mShownLayouts) {
            if (shown != layout) {
                shown.close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        mOpenPositions.clear();
        for (SwipeLayout shown : mShownLayouts) {
            shown.close();
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(mOpenPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>(mShownLayouts);
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mOpenPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    /** Changing the mode forgets every open position and shown layout. */
    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        mOpenPositions.clear();
        mShownLayouts.clear();
    }
}
