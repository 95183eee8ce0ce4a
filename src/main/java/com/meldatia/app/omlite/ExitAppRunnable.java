/*
 * Holds one activity and, every time run is called, invokes that activity's exitApp with no
 * further checks.
 */
package com.meldatia.app.omlite;

/**
 * Wraps exitApp in a Runnable so it can be posted or scheduled.
 */
class ExitAppRunnable implements Runnable {
    final OmActivity activity;

	ExitAppRunnable(OmActivity activity) { this.activity = activity; }

	public void run() {
		activity.exitApp();
	}
}
