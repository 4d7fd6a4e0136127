/*
 * Adds a fragment to a container view with a single transaction.
 */
package com.qualerix.commonlibrary.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * 添加fragment
     *
     * @param fragmentManager
     * @param fragment
     * @param containerResId
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int containerResId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerResId, fragment);
        // commitAllowingStateLoss commits even after the host has saved its state. The addition
        // may then be lost if the activity is restored from that saved state.
        transaction.commitAllowingStateLoss();
    }
}
