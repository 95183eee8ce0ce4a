/*
 * Smoke test that starts the app from the launcher, prints title, subtitle and play button, then
 * stops the ticker timers.
 */
package com.meldatia.app.omlite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does and prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    @Test
    public void launch() {
        System.out.println(AppHost.describe(AppHost.launch().get()));
        AppHost.stopTickers();
    }
}
