/*
 * Checks the giving detail screen from both sides of one transfer that is created directly through
 * the API client. Each test logs in as the giver and calls transferCandy with the receiver's
 * address, an amount and the encrypted exchange password. It then opens the detail of the returned
 * id the way ledger rows open it. The first test walks a cancel by the giver and then an appeal
 * with two picked photos by the receiver, switching logins between the sides. The second feeds
 * hand-built GivingDetailBean objects into the activity with setData and checks the state text for
 * each status on each side.
 */
package com.zaltafen.taoparadise.give;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualerix.commonlibrary.util.EncryptUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.bean.GivingDetailBean;
import com.zaltafen.taoparadise.bean.TransformBodyBean;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.appeal.AppealActivity;
import com.zaltafen.taoparadise.ui.give.detail.GivingDetailActivity;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The giving detail: the giver cancels, the receiver appeals; and the states of both sides. */
@RunWith(RobolectricTestRunner.class)
public class GivingDetailTest extends AppTest {

    /** Logged in as phone, the detail of giving id opened from the main screen as the ledger rows open it. */
    private FragmentActivity detail(String phone, String id) {
        // The main screen and the detail request both use whoever is logged in here.
        User.login(backend, phone);
        ARouter.getInstance().build("/app/main").navigation();
        // The main screen is taken off the started queue first, so the follow below returns the
        // detail rather than the main screen.
        User.follow();
        RouteNavigator.openGivingDetail(id);
        return User.follow();
    }

    @Test
    public void theGiverCancelsAndTheReceiverAppealsWithTwoPhotos() throws Exception {
        User.login(backend, "13800000001");
        // blockingGet waits for the server's answer; the returned id ties both sides' detail
        // screens to the same transfer.
        String id = ApiClient.getInstance().getApiService()
                .transferCandy(new TransformBodyBean("TP10002", "20", EncryptUtils.encrypt("123456"))).blockingGet().getData().getId();
        FragmentActivity giver = detail("13800000001", id);
        // The giver's side shows the amount as negative: 20 given reads "-20".
        User.await(() -> GivingTest.shown(giver, R.id.tvCount).equals("-20"));
        User.tap(giver.findViewById(R.id.btnCancelGiving));
        TextView cancel = User.dialog(giver).getDialog().findViewById(R.id.tv_sure);
        // The confirm button's label is checked first, so the tap below is known to land on the
        // confirming choice.
        assertEquals("确定", cancel.getText().toString());
        User.tap(cancel);
        User.await(() -> GivingTest.shown(giver, R.id.tvState).equals("已取消"));
        // After the cancel the giver's balance is back to 120.5, the figure GivingTest's giving
        // screen shows as available before any transfer; balance logs that phone in to read it.
        assertEquals("120.5", GivingTest.balance(backend, "13800000001"));

        // Logging the receiver in over the giver shows the same cancelled transfer from the other
        // side.
        FragmentActivity receiver = detail("13800000002", id);
        User.await(() -> GivingTest.shown(receiver, R.id.tvState).equals("赠送失败"));
        User.await(() -> GivingTest.shown(receiver, R.id.tvAppealTime).matches("剩余申诉时间：47时\\d+分.*")); // 48 h less the minutes the clock ran on
        User.tap(receiver.findViewById(R.id.btnAppeal));
        FragmentActivity appeal = User.follow();
        assertTrue(appeal instanceof AppealActivity);
        // The appeal screen carries the transfer's address.
        assertEquals("TP10002", GivingTest.shown(appeal, R.id.tv_address));
        ((EditText) appeal.findViewById(R.id.et_wechat)).setText("zhou_wx");
        ((EditText) appeal.findViewById(R.id.et_appeal_reason)).setText("Paid in cash, then cancelled");

        // the picker hands back two photos
        RecyclerView photos = appeal.findViewById(R.id.recycler_view);
        // The grid's first cell starts the picker for a result, which the shadow activity records.
        User.tap(User.await(() -> photos.findViewHolderForAdapterPosition(0)).itemView);
        Intent pick = shadowOf(appeal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Real JPEG files are written to the cache directory so the app can open their URIs: each
        // a 120 by 90 bitmap compressed at quality 90.
        File[] files = {new File(appeal.getCacheDir(), "receipt.jpg"), new File(appeal.getCacheDir(), "chat.jpg")};
        for (File photo : files) {
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // A raw-URI ClipData carries the multiple selection: the first photo at creation, the
        // second added as an item.
        ClipData picked = ClipData.newRawUri("photos", Uri.fromFile(files[0]));
        picked.addItem(new ClipData.Item(Uri.fromFile(files[1])));
        Intent result = new Intent();
        result.setClipData(picked);
        // Delivers the result as if the picker had returned it, with RESULT_OK.
        shadowOf(appeal).receiveResult(pick, Activity.RESULT_OK, result);
        // A count of 3 shows that both picked photos reached the grid.
        User.await(() -> photos.getAdapter().getItemCount() == 3);

        User.tap(appeal.findViewById(R.id.btn_submit));
        User.tap(User.dialog(appeal).getDialog().findViewById(R.id.tv_sure));
        // The appeal screen finishing marks the submit as done.
        User.await(appeal::isFinishing);
        User.await(() -> GivingTest.shown(receiver, R.id.tvState).equals("已申诉"));
        // Status 3 read from the backend is the status whose receiver-side text in the next test
        // is "已申诉".
        assertEquals(3, ApiClient.getInstance().getApiService().getTransferDetail(id).blockingGet().getData().getTransferStatus());
    }

    @Test
    public void eachStateOfBothSidesHasItsText() {
        User.login(backend, "13800000001");
        String id = ApiClient.getInstance().getApiService()
                .transferCandy(new TransformBodyBean("TP10002", "10", EncryptUtils.encrypt("123456"))).blockingGet().getData().getId();
        // The cast reaches setData, which lets the test set each state without the backend.
        GivingDetailActivity detail = (GivingDetailActivity) detail("13800000001", id);
        // Row 0 holds the giver's texts, row 1 the receiver's; columns are transferStatus 0 to 6,
        // and null marks the giver's waiting state, whose text is a countdown.
        String[][] texts = {
                {null, "已确认赠送", "已取消", "已撤销", "赠送失败", "赠送成功", "订单无效"},
                {"等待对方确认", "已收到", "赠送失败", "已申诉", "已拒收", "已完成", "订单无效"}};
        // The real detail is awaited first, so its load is done before the hand-made beans are fed
        // in.
        User.await(() -> GivingTest.shown(detail, R.id.tvCount).equals("-10"));
        // the giver's waiting state last: its countdown keeps writing the state
        for (int side = 1; side >= 0; side--) {
            for (int state = 6; state >= 0; state--) {
                GivingDetailBean bean = new GivingDetailBean();
                // The side is chosen through reason: 2002 for the giver (side 0), 1002 for the
                // receiver.
                bean.setReason(side == 0 ? 2002 : 1002);
                bean.setTransferStatus(state);
                bean.setAmount("10");
                // 90 seconds to confirm is what the giver's countdown shows: 90 s is 1 minute 30
                // seconds, "01分30秒".
                bean.setRemainConfirmTime(90);
                detail.setData(bean);
                // A 50 ms settle lets the posted view updates run before the text is read.
                User.settle(50);
                String shown = ((TextView) detail.findViewById(R.id.tvState)).getText().toString();
                // Worked case: side 0, state 0 has null in the table, so "待确认 01分30秒" is expected;
                // every other cell is compared as written.
                assertEquals(texts[side][state] == null ? "待确认 01分30秒" : texts[side][state], shown);
            }
        }
    }
}
