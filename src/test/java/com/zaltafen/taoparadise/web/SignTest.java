package com.zaltafen.taoparadise.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.sign.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The daily sign-in dialog, as a task page opens it: the day grid, signing today, once a day, the reminder. */
@RunWith(RobolectricTestRunner.class)
public class SignTest extends AppTest {

    @Test
    public void signTodayOnceThenTheReminder() throws Exception {
        User.login(backend, "13800000001");
        Page.start();
        ARouter.getInstance().build("/app/web").withString("url", "http://127.0.0.1/tasks").navigation();
        Page.call(Page.webView(User.follow()), "view.openRouter", "bitwires://taoparadise/app/sign");
        FragmentActivity sign = User.follow();
        assertTrue(sign instanceof SignActivity);

        // a 7-day cycle, the seeded user has signed 2 days in a row
        RecyclerView grid = sign.findViewById(R.id.rl_sign);
        User.await(() -> grid.getAdapter().getItemCount() == 7 && grid.getChildCount() == 7);
        List<String> texts = User.texts(sign.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("第1天", "第7天", "+1算力", "+5算力")));
        String power = power();

        User.tap(sign.findViewById(R.id.tv_sign));
        User.await(() -> "签到成功，获得2算力".equals(Page.toast()));
        assertEquals(new java.math.BigDecimal(power).add(java.math.BigDecimal.valueOf(2)).toPlainString(), power());

        // a second sign the same day: the backend refuses and the handler shows its answer
        Thread.sleep(1600); // the button takes one tap in 1.5 s of real time
        User.tap(sign.findViewById(R.id.tv_sign));
        User.await(() -> "You have signed in today".equals(Page.toast()));

        User.tap(sign.findViewById(R.id.layout_remind));
        User.await(() -> "签到提醒已开启".equals(Page.toast()));
        assertTrue(ApiClient.getInstance().getApiService().getSignConfig().blockingGet().getData().isNeedNotify());
        assertTrue(ApiClient.getInstance().getApiService().getSignConfig().blockingGet().getData().getSignList().get(2).isSigned());
    }

    private static String power() {
        return ApiClient.getInstance().getApiService().getBonusIndex().blockingGet().getData().getPersonalPower();
    }
}
