// Stand-in for the lordara news SDK's OnDialogActionListener (news.dialog), which no registry
// serves: the action picked in MoreActionDialog (1 = reload).
package news.dialog;

public interface OnDialogActionListener {

    void onDialogAction(int action);
}
