/*
 * A red-packet dialog fragment that cannot be dismissed by touching outside it. It reports show,
 * close and click events under event 320022, tagged with where it was opened from. show() stores
 * that source in the arguments, onAttach copies it into mFrom, and onCreateView then wires the
 * buttons and sends the show report.
 */
package com.zaltafen.taoparadise.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

public class RedPacketDialog extends DialogFragment {
    private String mFrom;

    public static void show(FragmentManager fm, int position) {
        Fragment dialog = new RedPacketDialog();
        Bundle bundle = new Bundle();
        // Position 0 maps to init, and any other value maps to login.
        bundle.putString("from", position == 0 ? "init" : "login");
        dialog.setArguments(bundle);
        // A null FragmentManager means nothing is shown. Committing with state loss lets the add
        // go through even after state has been saved.
        if (fm != null) {
            fm.beginTransaction().add(dialog, RedPacketDialog.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, mFrom stays null and every report carries null as its source.
            mFrom = arguments.getString("from");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_red_packet, container, false);

        initListener(view);
        initDialog();

        ReportHelper.reportEvent(320022, "n", "redPacket", "f", mFrom, "e", "show");
        return view;
    }

    private void initDialog() {
        // By onCreateView the DialogFragment has already created its dialog, so getDialog()
        // returns it here.
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initListener(View view) {
        view.findViewById(R.id.img_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            ReportHelper.reportEvent(320022, "n", "redPacket", "f", mFrom, "e", "close");
        });
        view.findViewById(R.id.tv_withdraw).setOnClickListener(v -> {
            // The withdraw page opens before the dialog is dismissed and the click is reported.
            RouteNavigator.openWithdraw();
            dismissAllowingStateLoss();
            ReportHelper.reportEvent(320022, "n", "redPacket", "f", mFrom, "e", "click");
        });
    }
}
