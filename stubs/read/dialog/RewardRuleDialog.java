// Stand-in for the lordara read SDK's RewardRuleDialog (read.dialog), which no registry serves: the
// reward rules of the NetEase reading page, as given by the read SDK's config "500200".
package read.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lordara.readsdk.bean.ConfigBean500200;

import app.config.AppConfig;

public class RewardRuleDialog extends DialogFragment {

    public static void show(FragmentManager manager) {
        new RewardRuleDialog().show(manager, "reward_rule");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ConfigBean500200 config = (ConfigBean500200) AppConfig.queryConfig("500200", 3);
        return new AlertDialog.Builder(getActivity())
                .setMessage(config == null ? null : config.getNeteaseRulePopup())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
