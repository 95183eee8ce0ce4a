/*
 * Timer task, scheduled by showExitDialog, that posts an AdIconUpdater to the UI thread, because
 * the timer's own thread must not touch views.
 */
package com.meldatia.app.omlite;

import android.widget.ImageView;

import java.util.TimerTask;

class AdRotationTask extends TimerTask {
	final ExitDialog owner;
	private final ImageView iconView;

	AdRotationTask(ExitDialog exitDialog, ImageView icon) {
		this.owner = exitDialog;
		this.iconView = icon;
	}

	@Override
	public void run() {
		owner.activity.runOnUiThread(new AdIconUpdater(this, iconView));			
	}
}
