/*
 * Covers the pure helpers (sign content, duration and money formatting, empty-text checks) and
 * CountDown on a TextView, with the main looper advanced by Robolectric.
 */
package com.qualerix.commonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.qualerix.TestApp;
import com.qualerix.commonlibrary.util.CountDown;
import com.qualerix.commonlibrary.util.CryptoUtils;
import com.qualerix.commonlibrary.util.DateUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.TextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

/** The helpers screens format and sign with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UtilTest {

    @Test
    public void signIsHmacSha256OfTheSortedParameters() throws Exception {
        Map<String, Object> params = new TreeMap<>();
        params.put("b", 2);
        params.put("a", "x");
        // Entries are joined as key=value with "&" in the map's sorted key order.
        assertEquals("a=x&b=2", NumberUtils.buildSignContent(params));
        // RFC 4231, test case 2
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                CryptoUtils.sign("Jefe", "what do ya want for nothing?"));
    }

    @Test
    public void durationsShowMinutesThenHoursAndStopAt99Hours() {
        // Input is in seconds. Below an hour only minutes and seconds show, two digits each; 3725
        // is 1 h 2 min 5 s. 360000 is 100 hours, yet it shows the 99:59:59 ceiling.
        assertEquals("00分00秒", DateUtils.formatDuration(0));
        assertEquals("01分05秒", DateUtils.formatDuration(65));
        assertEquals("01时02分05秒", DateUtils.formatDuration(3725));
        assertEquals("99时59分59秒", DateUtils.formatDuration(360000));
    }

    @Test
    public void amountsKeepTwoDecimalsAndDropOnlyZeroFractions() {
        // -5 cents gives -0.05, and 1.005 rounds up to 1.01. Only all-zero fractions are trimmed.
        // The text "NULL" counts as empty, while "0" does not.
        assertEquals("-0.05", NumberUtils.formatCents(-5));
        assertEquals("1.01", NumberUtils.formatMoney(1.005));
        assertEquals("12", NumberUtils.trimTrailingZeros("12.00"));
        assertEquals("12.50", NumberUtils.trimTrailingZeros("12.50"));
        assertTrue(TextHelper.isEmpty("NULL"));
        assertFalse(TextHelper.isEmpty("0"));
    }

    @Test
    public void countDownDisablesTheButtonShowsSecondsLeftAndGivesBackItsText() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setText("Send");
        // The countdown runs 3000 ms in total, with a tick every 1000 ms.
        CountDown countDown = new CountDown(button, 3000, 1000);
        countDown.setDisableOnCounting(true);
        countDown.setAutoReset(true);
        countDown.start();
        assertFalse(button.isEnabled());

        // At 1.5 s the button shows the two whole seconds still to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("2s", button.getText().toString());
        // At 3.5 s the countdown is over, and autoReset re-enables the button and puts its text
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(button.isEnabled());
        assertEquals("Send", button.getText().toString());
    }
}
