/*
 * Runs on the UI thread at each timer tick and cycles the exit dialog's ad icon through a
 * four-step sequence.
 */
package com.meldatia.app.omlite;

import android.widget.ImageView;

class AdIconUpdater implements Runnable {
	final AdRotationTask owner;
	private final ImageView icon;

	AdIconUpdater(AdRotationTask adRotationTask, ImageView icon) {
		this.owner = adRotationTask;
		this.icon = icon;
	}

	@Override
	public void run() {
		// The counter picks the frame: 0 and 1 show bundled images, 2 and 3 the downloaded bitmap,
		// e.g. counter 6 gives 6 % 4 = 2.
		int i = owner.owner.adFrame++ % 4;
		if (i == 0) icon.setImageResource(R.drawable.ad_getapp);
		else if (i == 1) icon.setImageResource(R.drawable.ad_default);
		else icon.setImageBitmap(owner.owner.adBitmap);
	}               
}
