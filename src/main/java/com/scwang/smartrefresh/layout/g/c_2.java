/*
 * Extends e_2 and f_2 with eight callbacks, four taking an f_2 header and four an e_2 footer. For
 * each side there is a drag report with a dragging flag, percent, offset, height and maximum drag
 * height, and a finish report with a success flag. Two more per side receive the height and the
 * extend height.
 */
package com.scwang.smartrefresh.layout.g;

public interface c_2 extends e_2, f_2 {

    void a(com.scwang.smartrefresh.layout.a.f_2 header, int headerHeight, int extendHeight);

    void b(com.scwang.smartrefresh.layout.a.e_2 footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void d(com.scwang.smartrefresh.layout.a.e_2 footer, int footerHeight, int extendHeight);

    void e(com.scwang.smartrefresh.layout.a.e_2 footer, boolean success);

    void g(com.scwang.smartrefresh.layout.a.e_2 footer, int footerHeight, int extendHeight);

    void h(com.scwang.smartrefresh.layout.a.f_2 header, boolean success);

    void i(com.scwang.smartrefresh.layout.a.f_2 header, int headerHeight, int extendHeight);

    void j(com.scwang.smartrefresh.layout.a.f_2 header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);
}
