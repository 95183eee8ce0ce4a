/*
 * Opens the advertised app's store page through a market details URI, built from the package id
 * captured when the ad was bound.
 */
package com.meldatia.app.omlite;

import android.view.View;

class MarketClickListener implements View.OnClickListener {
	private final String packageId;
	final ExitDialog owner;

	MarketClickListener(ExitDialog exitDialog, String advert) {
		owner = exitDialog;
		this.packageId = advert;
	}

	@Override
	public void onClick(View v) {
		owner.openUrl("market://details?id=" + packageId);
	}
}
