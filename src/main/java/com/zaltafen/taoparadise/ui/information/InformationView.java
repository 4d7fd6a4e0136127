/*
 * Tab view that also exposes a Context, used for tab text colours.
 */
package com.zaltafen.taoparadise.ui.information;

import android.content.Context;

import com.qualerix.baselibrary.mvp.tab.TabView;

public interface InformationView extends TabView {

    Context getContext();

}
