package com.zaltafen.taoparadise.bean;

import java.io.Serializable;

/**
 * One hour entry of a bubble config. Serializable because BubbleConfigBean is written to disk.
 */
public class HourBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
