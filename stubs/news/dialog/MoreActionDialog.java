// Stand-in for the lordara news SDK's MoreActionDialog (news.dialog), which no registry serves: the
// "more" menu of the ad landing page. Its one item, reload, is action 1.
package news.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.lordara.newssdk.R;

public class MoreActionDialog extends DialogFragment {

    private OnDialogActionListener listener;

    public void setOnDialogActionListener(OnDialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(new CharSequence[]{getString(R.string.news_reload)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDialogAction(1);
                        }
                    }
                })
                .create();
    }
}
