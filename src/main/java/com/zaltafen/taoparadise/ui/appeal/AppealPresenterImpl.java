/*
 * Runs an appeal submission. submit validates the form and then shows a confirmation dialog. The
 * dialog's rules text comes from config "100127", fetched when not cached, with a string-resource
 * fallback. The positive button starts uploadImages, which compresses and uploads each picture and
 * collects its thumbnail URL. Once the number of successful uploads reaches the picture count,
 * submitAppeal sends the reason, id, WeChat and URLs; on success it closes the screen and posts
 * event 16. A non-cancelable loading dialog covers the uploads and the submit and is dismissed on
 * failure, on completion or in destroy.
 */
package com.zaltafen.taoparadise.ui.appeal;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.dialog.LoadingDialog;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.ImageCompressor;
import com.qualerix.commonlibrary.util.IoUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.AppealBodyBean;
import com.zaltafen.taoparadise.bean.TextItemBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100127;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.image.ImageRepository;
import com.zaltafen.taoparadise.transfer.TransferApiImpl;

import java.util.ArrayList;
import java.util.List;

public class AppealPresenterImpl extends BasePresenter<AppealView>
        implements AppealPresenter {

    /**
     * Number of pictures in the current upload batch; compared with count to detect that every
     * upload has succeeded.
     */
    private int picturePathCount;
    private int count;
    /**
     * Thumbnail URLs in the order the upload callbacks arrive, not necessarily the order in the
     * grid.
     */
    private List<String> uploadedImages = new ArrayList<>();
    private final ConfigService api = new ConfigServiceImpl();
    private final ImageRepository imageApi = new ImageRepository();
    private final TransferApiImpl transferApi = new TransferApiImpl();
    private LoadingDialog loadingDialog;

    @Override
    public void destroy() {
        api.release();
        imageApi.release();
        transferApi.release();
        // The loading dialog is dismissed only if it is showing; state loss is allowed because
        // this can run while the activity is going away.
        if (null != loadingDialog && loadingDialog.isVisible()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void submit() {
        if (!checkInput()) return;
        // The cached config is used first; the cast assumes key "100127" holds a ConfigBean100127.
        ConfigBean100127 config = (ConfigBean100127) ConfigUtils.getConfig("100127");
        if (null != config) {
            SpannableString spannableString = buildRuleText(config);
            showConfirmDialog(spannableString);
        } else {
            // The callback ignores its arguments and rereads the cache after the fetch. If the
            // config is still absent, it uses two string resources, styling the second like the
            // note text.
            api.fetchConfigs((list, throwable) -> {
                ConfigBean100127 articleConfig = (ConfigBean100127) ConfigUtils.getConfig("100127");
                if (null != articleConfig) {
                    SpannableString spannableString = buildRuleText(articleConfig);
                    showConfirmDialog(spannableString);
                } else {
                    String leftText = MyApplication.getAppContext().getString(R.string.text_appeal_hint1);
                    String rightText = MyApplication.getAppContext().getString(R.string.text_appeal_hint2);
                    // The spans cover the last rightText.length() characters, e.g. a 10-char left
                    // part and a 5-char right part give the range 10 to 15.
                    SpannableString spannableString = new SpannableString(leftText + rightText);
                    //配置颜色
                    spannableString.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(MyApplication.getAppContext(), R.color.colorTextGrayMidDark))
                            , spannableString.length() - rightText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //配置大小
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(13.0F)
                            ), spannableString.length() - rightText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    showConfirmDialog(spannableString);
                }
            }, "100127");
        }
    }

    private void uploadImages() {
        // view is cast to FragmentActivity here and to Context below, so the view must be an
        // activity; the dialog can't be cancelled, which blocks input during uploads.
        LoadingDialog.Builder lb = new LoadingDialog.Builder((FragmentActivity) view);
        lb.setCancelable(false);
        lb.setCanceledOnTouchOutside(false);
        loadingDialog = lb.show2();

        List<String> picturePathList = view.getPicturePathList();
        // The counters and URL list are reset on each run, so a retry after a failure starts a
        // fresh batch.
        picturePathCount = picturePathList.size();
        count = 0;
        uploadedImages.clear();
        for (String path : picturePathList) {
            ImageCompressor.compress((Context) view, path, (file, success) -> {
                // The compressed file is uploaded whatever the compress flag says, but it is
                // deleted only when that flag is true, after the upload callback fires.
                imageApi.uploadImage(file.getAbsolutePath(), (success1, bean, response, e) -> {
                    if (success) {
                        IoUtils.deleteFile(file);
                    }
                    if (success1) {
                        uploadedImages.add(bean.getThumbnail());
                        count++;
                        // With three pictures, the third successful callback triggers the submit.
                        // A failed upload never increments count, so that batch never submits; it
                        // toasts, releases imageApi and hides the dialog instead.
                        if (count >= picturePathCount) {
                            //上传申诉资料
                            submitAppeal();
                        }
                    } else {
                        ToastUtils.showToastRes(R.string.text_upload_image_hint);
                        imageApi.release();
                        if (null != loadingDialog && loadingDialog.isVisible()) {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                    }
                });
            });
        }
    }

    /**
     * Sends the collected URLs with the current form values. On failure the dialog is dismissed
     * but the screen stays open with its input, so submit can be retried.
     */
    private void submitAppeal() {
        AppealBodyBean bean = new AppealBodyBean();
        bean.setImgs(uploadedImages);
        bean.setReason(view.getReason());
        bean.setRefId(view.getId());
        bean.setWechat(view.getWeChat());
        transferApi.submitAppeal(bean, (success, appealBean, response, exception) -> {
            if (null != loadingDialog && loadingDialog.isVisible()) {
                loadingDialog.dismissAllowingStateLoss();
            }
            if (success) {
                view.finish();
                // Posted after finish as an Event with code 16 on the event bus.
                EventBusUtils.post(new Event(16));
            }
        });
    }

    /**
     * Checks the WeChat field, then the reason, then for at least one picture; the first failure
     * shows its toast and stops. The view trims its values, so whitespace-only input arrives here
     * as an empty string.
     */
    private boolean checkInput() {
        if (TextHelper.isEmpty(view.getWeChat())) {
            ToastUtils.showToastRes(R.string.text_appeal_hint_1);
            return false;
        }
        if (TextHelper.isEmpty(view.getReason())) {
            ToastUtils.showToastRes(R.string.text_appeal_hint_2);
            return false;
        }
        List<String> picturePathList = view.getPicturePathList();
        if (picturePathList.size() <= 0) {
            ToastUtils.showToastRes(R.string.text_appeal_hint_3);
            return false;
        }
        return true;
    }

    /**
     * 构建申诉须知文字
     */
    private SpannableString buildRuleText(ConfigBean100127 config) {

        // Rules go into the plain left part and notes into the styled right part; e.g. rules [A,
        // B] and notes [x, y] give "A\nB\nx\ny" with "x\ny" grey at 13 sp.
        List<TextItemBean> keys = config.getDonateAppealRuleList();
        List<TextItemBean> value = config.getNote();

        StringBuilder left = new StringBuilder();
        if (null != keys && keys.size() > 0) {
            for (TextItemBean item : keys) {
                left.append(item.getText()).append("\n");
            }
        }
        String leftText = left.toString();

        StringBuilder right = new StringBuilder();
        if (null != value && value.size() > 0) {
            for (TextItemBean item : value) {
                right.append(item.getText()).append("\n");
            }
            int lastIndex = right.length() - 1;
            // Only the notes' final newline is removed; the rules keep theirs, so the notes start
            // on a new line. With no notes, the right part is empty and both spans are zero-length
            // at the end.
            right.deleteCharAt(lastIndex);
        }
        String rightText = right.toString();
        SpannableString spannableString = new SpannableString(leftText + rightText);
        //配置颜色
        spannableString.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(MyApplication.getAppContext(), R.color.colorTextGrayMidDark))
                , spannableString.length() - rightText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //配置大小
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(13.0F)
                ), spannableString.length() - rightText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 显示确认弹框
     */
    private void showConfirmDialog(SpannableString sb) {

        // Back and outside taps can't dismiss the dialog; only the positive button continues, by
        // starting uploadImages.
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) view);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setTitleRes(R.string.text_confirm_submit_appeal);
        builder.setContent(sb);
        builder.setCreateViewListener(contentView -> {
            TextView tv = contentView.findViewById(R.id.tv_content);
            // START gravity left-aligns the multi-line rules content in the dialog.
            tv.setGravity(Gravity.START);
        });
        builder.setPositiveListener((cancelSureDialog, view1) -> uploadImages());
        builder.show();
    }
}
