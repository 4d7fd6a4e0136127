/*
 * Bottom sheet that lists dividend class rules and lets the user pick a level. The adapter
 * highlights the level passed in at first, and each tap moves the highlight and records the tapped
 * item. Sure dismisses the sheet and reports the pick to the listener only when it differs from
 * the starting level. onStart sizes the sheet to its content and sets the peek height to the
 * measured view height after layout.
 */
package com.zaltafen.taoparadise.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.widget.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.adapter.ElementDividendLevelAdapter;
import com.zaltafen.taoparadise.bean.ElementDividendClassRuleBean;

import java.util.List;

public class DividendLevelBottomDialogFragment extends BottomSheetDialogFragment {

    RecyclerView mRecyclerView;
    List<ElementDividendClassRuleBean> mClassRuleList;
    TextView mBtnCancel;
    TextView mBtnSure;
    private ElementDividendLevelAdapter mDividendLevelAdapter;
    /**
     * The level most recently tapped in the list; null until a tap.
     */
    private String mCurLevel;
    private OnSelectClickListener listener;
    /**
     * The level chosen before the sheet opened, used both as the first highlight and as the value
     * a pick must differ from.
     */
    private String mPreLevel;
    /**
     * The last tapped item, stored even when the adapter returns null for it.
     */
    private ElementDividendClassRuleBean mRuleBean;

    /**
     * The framework needs a no-argument constructor to recreate the fragment. After such a
     * recreation, the rule list and the starting level are null.
     */
    public DividendLevelBottomDialogFragment() {
    }

    public DividendLevelBottomDialogFragment(List<ElementDividendClassRuleBean> classRules, String preLevel) {
        mClassRuleList = classRules;
        mPreLevel = preLevel;
    }

    private void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnSure = view.findViewById(R.id.btn_sure);

        mBtnCancel.setOnClickListener((view1) -> dismissAllowingStateLoss());
        mBtnSure.setOnClickListener((view1) -> {
            // The sheet is dismissed before the listener runs. If the user taps nothing, or picks
            // the starting level again, or the last tap gave a null item, no callback is made.
            dismissAllowingStateLoss();
            if (listener != null) {
                // TextUtils.equals treats two nulls as equal, so a null starting level with no tap
                // also sends nothing.
                if (!TextUtils.equals(mCurLevel, mPreLevel) && mRuleBean != null) {
                    listener.onSelectClick(mCurLevel,mRuleBean);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDividendLevelAdapter = new ElementDividendLevelAdapter(mClassRuleList);
        mDividendLevelAdapter.setChooseLevel(mPreLevel);
        // Each tap overwrites the previous one, so only the last tapped item counts when Sure is
        // pressed.
        mDividendLevelAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ElementDividendClassRuleBean item = mDividendLevelAdapter.getItem(position);
            mRuleBean = item;
            if (item != null) {
                mCurLevel = item.getMachineClass();
                mDividendLevelAdapter.setChooseLevel(mCurLevel);
            }
        });
        mRecyclerView.setAdapter(mDividendLevelAdapter);
        // The transparent 10 dp divider serves only as spacing between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.transparent))
                .size(DensityUtils.dp2px(10)).build());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.noDimDialogBlackStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.view_dividend_level_dialog, container, false);
        initViews(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The sheet's frame is set to wrap its content rather than fill the height the bottom
            // sheet gives it.
            View background = dialog.findViewById(R.id.bottom_sheet);
            ViewGroup.LayoutParams layoutParams = background.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        View view = getView();
        // The post waits for layout so the measured height is known. Setting it as the peek height
        // makes the collapsed sheet show the whole content.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * This must be set before Sure is tapped. If it is null, a pick is dropped silently.
     */
    public void setOnSelectClickListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen machine class together with the rule item that was tapped for it.
     */
    public interface OnSelectClickListener {
        void onSelectClick(String level, ElementDividendClassRuleBean classRuleBean);
    }
}
