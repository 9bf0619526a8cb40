/*
 * Checks BaseActivity.runAdGate on a PqzActivity. The static fields AppConfig.adDisabled and
 * BaseActivity.adDelayMs, launchTime and freshLaunch are the inputs, and launchTime is also the
 * trace of whether an ad was asked for. In every case the action must run once per call; only
 * launchTime and freshLaunch differ.
 */
package com.zalratec.basdo.study.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalratec.basdo.study.activity.PqzActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The ad gate in front of a screen's action. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    private final AtomicInteger runs = new AtomicInteger();
    private BaseActivity screen;

    /**
     * These fields are static and outlive each test, so each test starts from ads on, mode 1, a 60
     * 000 ms interval and no fresh launch.
     */
    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(PqzActivity.class).setup().get();
        AppConfig.adDisabled = false;
        AppConfig.adMode = 1;
        BaseActivity.adDelayMs = 60_000;
        BaseActivity.freshLaunch = false;
    }

    @Test
    public void adsOffRunsTheActionWithoutAskingForAnAd() {
        AppConfig.adDisabled = true;
        BaseActivity.launchTime = 0;
        screen.runAdGate(runs::incrementAndGet);
        assertEquals(1, runs.get());
        // launchTime staying 0 shows that no ad was asked for while ads are disabled.
        assertEquals(0, BaseActivity.launchTime);
    }

    @Test
    public void withinTheIntervalTheActionRunsAtOnce() {
        // One second ago is well inside the 60 000 ms interval, so launchTime must stay as set.
        long shown = System.currentTimeMillis() - 1_000;
        BaseActivity.launchTime = shown;
        screen.runAdGate(runs::incrementAndGet);
        assertEquals(1, runs.get());
        assertEquals(shown, BaseActivity.launchTime);
    }

    @Test
    public void pastTheIntervalOrOnAFreshLaunchTheAdIsAskedAndTheActionStillRuns() {
        // 120 000 ms ago is past the interval, so the gate must restamp launchTime with the
        // current time, checked to within 5 000 ms.
        BaseActivity.launchTime = System.currentTimeMillis() - 120_000;
        screen.runAdGate(runs::incrementAndGet);
        assertEquals(1, runs.get());
        assertTrue(BaseActivity.launchTime > System.currentTimeMillis() - 5_000);

        // The flag forces the ad even though launchTime was just stamped; the gate must clear it
        // and stamp launchTime again.
        BaseActivity.freshLaunch = true;
        long shown = BaseActivity.launchTime - 1;
        BaseActivity.launchTime = shown;
        screen.runAdGate(runs::incrementAndGet);
        assertEquals(2, runs.get());
        assertFalse(BaseActivity.freshLaunch);
        assertTrue(BaseActivity.launchTime > shown);
    }
}
