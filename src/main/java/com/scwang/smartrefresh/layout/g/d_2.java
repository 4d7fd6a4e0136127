/*
 * Declares a single callback, f, which receives the i_2 it is handed.
 */
package com.scwang.smartrefresh.layout.g;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i_2;

public interface d_2 {
    void f(@NonNull i_2 refreshLayout);
}
