/*
 * Declares a single callback, c, which receives the i_2 it is handed.
 */
package com.scwang.smartrefresh.layout.g;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i_2;

public interface b_2 {
    void c(@NonNull i_2 refreshLayout);
}
