package com.qualerix.commonlibrary.download;

import d.a.f_2;

import i.k0;

import m.x.e_2;
import m.x.u;
import m.x.v;

/**
 * 文件下载
 */
public interface DownloadApi {

    /**
     * 下载数据
     */
    @e_2
    @u
    f_2<k0> download(@v String url);

}
