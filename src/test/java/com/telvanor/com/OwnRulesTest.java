/*
 * Checks app utilities directly, without launching screens (the Config uses the plain
 * Application): time and money text, the password digest and the payment poller, whose three runs
 * share one result list and are waited on together.
 */
package com.telvanor.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telvanor.com.net.TryAgain;
import com.telvanor.com.utils.DateUtils;
import com.telvanor.com.utils.Md5Util;
import com.telvanor.com.utils.NumUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the shop jobs rest on: countdown text, money text, password digest, payment polling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OwnRulesTest {

    @Test
    public void countdownText() {
        // 3 725 000 ms is 3725 s, i.e. 1 h 2 min 5 s; 299 990 ms shows 00:04:59, so part seconds
        // are dropped.
        assertEquals("01:02:05", DateUtils.FormatMiss(3_725_000));
        assertEquals("00:04:59", DateUtils.FormatMiss(299_990));
        assertEquals("00:00:00", DateUtils.FormatMiss(0));
    }

    @Test
    public void moneyText() {
        assertEquals("10.5", NumUtils.remorePointUnuseZero("10.50"));
        assertEquals("8", NumUtils.remorePointUnuseZero("8.0"));
        assertEquals("100", NumUtils.remorePointUnuseZero("100"));
        assertEquals("0", NumUtils.remorePointUnuseZero(null));
        assertEquals("3.00", NumUtils.getFormatNumTWO("3"));
        // 2.345 rounds up to 2.35; a lone "." reads as zero.
        assertEquals("2.35", NumUtils.getFormatNumTWO("2.345"));
        assertEquals("0.00", NumUtils.getFormatNumTWO("."));
    }

    @Test
    public void passwordDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.toMD5("123456"));
    }

    @Test
    public void pollingEndsWithSuccessFailureOrTimeout() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        List<String> seen = new ArrayList<>();
        // The supplier answers tryAgain on attempts 1 and 2 and success on attempt 3, which is why
        // attempts must end at 3; the success callback records whether it ran on the main looper.
        TryAgain.retryPolling(() -> attempts.incrementAndGet() < 3 ? TryAgain.RetryParams.<String>tryAgain() : TryAgain.RetryParams.successOver("paid"),
                r -> seen.add("success " + r + " main=" + (Looper.myLooper() == Looper.getMainLooper())),
                m -> seen.add("fail " + m), t -> seen.add("timeout"), 5000, 10);
        TryAgain.retryPolling(() -> TryAgain.RetryParams.failOver("no balance"),
                r -> seen.add("success"), m -> seen.add("fail " + m), t -> seen.add("timeout"), 5000, 10);
        // This poll always asks again, so it can end only by timing out.
        TryAgain.retryPolling(TryAgain.RetryParams::tryAgain,
                r -> seen.add("success"), m -> seen.add("fail"), t -> seen.add("timeout"), 200, 20);
        long deadline = System.currentTimeMillis() + 5000;
        // Callbacks posted to the main looper run only when it is idled, so the loop idles it
        // every 20 ms until three results arrive or 5 s pass.
        while (seen.size() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, attempts.get());
        assertTrue(seen.toString(), seen.contains("success paid main=true"));
        assertTrue(seen.toString(), seen.contains("fail no balance"));
        assertTrue(seen.toString(), seen.contains("timeout"));
        // Exactly three entries means each poll reported once and none reported twice.
        assertEquals(seen.toString(), 3, seen.size());
    }
}
