package com.qualerix.commonlibrary.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequestManager keeps as its default options.
 */
public class GlideRequestOptions extends RequestOptions {
}
