package com.zaltafen.taoparadise.bean.config;

import com.zaltafen.taoparadise.bean.SlideBean;
import java.util.List;

/**
 * Slide pages shown before a reward video; one is picked by weight.
 */
public class ConfigBean100137 {
    private List<SlideBean> slide;

    public List<SlideBean> getSlide() {
        return slide;
    }

    public void setSlide(List<SlideBean> slide) {
        this.slide = slide;
    }
}
