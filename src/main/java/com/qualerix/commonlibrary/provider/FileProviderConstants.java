/*
 * Builds the FileProvider authority from the app's package name plus a fixed suffix.
 */
package com.qualerix.commonlibrary.provider;

import com.qualerix.commonlibrary.util.AppContext;

/**
 * 文件提供者的常量
 */
public interface FileProviderConstants
{

    String AUTHORITY = AppContext.getContext().getPackageName() + ".LKFileProvider";

}
