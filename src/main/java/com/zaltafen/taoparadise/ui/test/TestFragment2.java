/*
 * Serves as a placeholder page whose whole view is one TextView, built in code with fixed text and
 * no layout resource.
 */
package com.zaltafen.taoparadise.ui.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class TestFragment2  extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getContext returns the host's context while onCreateView runs.
        TextView textView = new TextView(getContext());
        textView.setText("hahaha");

        return textView;
    }
}
