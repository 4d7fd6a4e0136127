/*
 * A reading screen: it reads a user bean and a title from its launch extras, shows the title with
 * back and close controls, and hosts a ReadFragment in layout_container that gets the bean through
 * its arguments. When config "500200" has a rule popup, a reward-rule link is shown, and a rule
 * dialog opens until a cached flag records that it has been shown. The status bar is then set to
 * white with dark icons. The back key first walks the fragment's web history, and startActivity
 * checks the bean before launching.
 */
package com.lordara.readsdk.read;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lordara.readsdk.R;
import com.lordara.readsdk.bean.ConfigBean500200;
import com.lordara.readsdk.bean.ReadUserBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.cache.CacheManager;
import app.config.AppConfig;
import app.reader.BackClickListener;
import app.reader.CloseClickListener;
import app.reader.RewardRuleClickListener;
import read.dialog.RewardRuleDialog;

public class ReadActivity extends AppCompatActivity {
    
    public ReadFragment readFragment;
    public ReadUserBean readUserBean;
    public String title;
    public TextView rewardRuleView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The keys "bean" and "title" match those written by startActivity; with no extras
            // both stay null and the title view shows no text.
            readUserBean = bundle.getParcelable("bean");
            title = bundle.getString("title");
        }
        setContentView(R.layout.readsdk_activity_read);
    
        // 标题
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText(title);
        
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.tv_close).setOnClickListener(new CloseClickListener(this));
    
        rewardRuleView = findViewById(R.id.tv_reward_rule);
        ConfigBean500200 configBean500200 = (ConfigBean500200) AppConfig.getConfig("500200");
        if (configBean500200 == null || configBean500200.getNeteaseRulePopup() == null) {
            rewardRuleView.setVisibility(View.GONE);
        } else {
            rewardRuleView.setVisibility(View.VISIBLE);
            rewardRuleView.setOnClickListener(new RewardRuleClickListener(this));
        }
        
        // After recreation the FragmentManager has already restored the fragment, so it is looked
        // up instead of being added a second time; its saved arguments still carry the user bean.
        if (savedInstanceState != null) {
            readFragment = (ReadFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
        }
        if (readFragment == null) {
            readFragment = ReadFragment.newInstance();
            // Must come after newInstance, since setReadUserBean only writes into an existing
            // arguments bundle and does nothing without one.
            readFragment.setReadUserBean(readUserBean);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.layout_container, readFragment)
                    .commitAllowingStateLoss();
        }
        
        // 规则弹窗只弹一次，弹出后记录标记
        Object popup = CacheManager.getInstance().get("popup", 3);
        // A null cache entry means the dialog has not been shown yet; the flag is stored only
        // after showing it, so when the config has no popup the check runs again on the next
        // launch.
        if (popup == null) {
            ConfigBean500200 configBean = (ConfigBean500200) AppConfig.queryConfig("500200", 3);
            if (configBean != null && configBean.getNeteaseRulePopup() != null) {
                RewardRuleDialog.show(getSupportFragmentManager());
                CacheManager.getInstance().put("popup", Boolean.TRUE, 3);
            }
        }
        
        
        // 沉浸式、状态栏字符颜色（亮色、暗色）  start
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.WHITE);
        }
        // Each reflective block below targets a vendor-specific window API for dark status bar
        // icons; if the class, field or method is missing, the exception is swallowed and the next
        // step still runs.
        Class<? extends Window> clazz = getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(getWindow(), darkModeFlag, darkModeFlag);
        } catch (Exception e) {
        }
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int value = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(lp);
            flags |= value;
            meizuFlags.setInt(lp, flags);
            getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
        // From API 23 the standard light-status-bar flag gives dark icons on the white bar; it
        // replaces the decor view's earlier system UI flags instead of adding to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                       .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 沉浸式、状态栏字符颜色（亮色、暗色）  end
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the fragment's web history while entries remain and consumes the key;
        // otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && readFragment.canGoBack()) {
            readFragment.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    public static void startActivity(Context context, ReadUserBean bean, String title) {
        // A null bean or an empty user id is only logged and the launch is skipped, so the caller
        // gets no exception or result.
        if (bean == null) {
            AppConfig.log("readUserBean is null ");
            return;
        }
        if (TextUtils.isEmpty(bean.getUserId())) {
            AppConfig.log("userId is empty ");
            return;
        }
        Intent intent = new Intent(context, ReadActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
