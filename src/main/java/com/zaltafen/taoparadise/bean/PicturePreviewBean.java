/*
 * Pairs a list of picture strings with an int index into it; nothing here checks that index lies
 * within the list's bounds or that the list is non-null.
 */
package com.zaltafen.taoparadise.bean;

import java.util.ArrayList;

public class PicturePreviewBean {
    private int index;
    private ArrayList<String> list;

    public int getIndex() {
        return index;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }
}
