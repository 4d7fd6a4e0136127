/*
 * Each click shows the reward-rule dialog through the activity's support fragment manager, so the
 * dialog belongs to the ReadActivity passed in.
 */
package app.reader;

import android.view.View;

import com.lordara.readsdk.read.ReadActivity;

import read.dialog.RewardRuleDialog;

/**
 * Reward-rule link of ReadActivity: shows the reward rules.
 */
public class RewardRuleClickListener implements View.OnClickListener {

    public final ReadActivity activity;

    public RewardRuleClickListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RewardRuleDialog.show(activity.getSupportFragmentManager());
    }
}
