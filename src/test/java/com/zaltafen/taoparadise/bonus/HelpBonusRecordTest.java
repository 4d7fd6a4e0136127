/*
 * Repeats BonusScreensTest's start-up steps inline, then taps the action of the task-wall row that
 * shows Friends' help. It checks the help-bonus record screen's header totals and its list against
 * the backend's data.
 */
package com.zaltafen.taoparadise.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.details.help.HelpBonusRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Help-bonus records, as the bonus tab's task wall (config 500100, from the backend) links to them. */
@RunWith(RobolectricTestRunner.class)
public class HelpBonusRecordTest extends AppTest {

    @Test
    public void theTaskWallsHelpLinkOpensTheRecordsWithTheirTotals() {
        User.login(backend, "13800000001");
        FragmentActivity splash = User.launch();
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        FragmentActivity main = User.follow();
        User.tap(User.bottomTabs(main).getTabAt(2).view);
        View row = BonusScreensTest.shown(BonusScreensTest.decor(main), "Friends' help");
        // Same climb as BonusScreensTest.row: up to the item view whose parent is the
        // RecyclerView, so action is looked up in that row only.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        User.tap(row.findViewById(R.id.action));

        FragmentActivity help = User.follow();
        assertTrue(help instanceof HelpBonusRecordActivity);
        BonusScreensTest.shown(BonusScreensTest.decor(help), "Helped your bonus");
        // A total of 1.5 from one helper; the list shows the same 1.5 as Zhou's reward.
        assertEquals("1.5", ((TextView) help.findViewById(R.id.totalAmount)).getText().toString());
        assertEquals("1", ((TextView) help.findViewById(R.id.user_count)).getText().toString());
        assertTrue(User.texts(BonusScreensTest.decor(help)).containsAll(List.of("Friends helped your bonus 1 times", "Zhou", "助力奖励：1.5")));
    }
}
