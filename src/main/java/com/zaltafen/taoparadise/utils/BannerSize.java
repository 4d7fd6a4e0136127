/*
 * Banner dimensions in dp, computed once when the class loads: the screen width less two 48 dp
 * margins, with the height taken from the fixed ratio.
 */
package com.zaltafen.taoparadise.utils;

import com.qualerix.commonlibrary.util.DensityUtils;

public class BannerSize {
    public static final BannerSize size;
    // 模板banner比例
    private static final float ratio = 4.266667F;
    // 内容区宽度
    private static final int contentWidth;

    private int width;
    private int height;

    static {
        // 内容区宽度
        contentWidth = DensityUtils.px2dp(DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dp2px(48.0F) * 2);
        // On a 360 dp wide screen the banner is 360 - 96 = 264 dp wide, and 264 / 4.266667 ≈ 61.9
        // is cut to 61 dp high.
        size = new BannerSize(contentWidth, (int) (contentWidth / ratio));
    }

    private BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
