/*
 * Caches a menu row's label and icon views; MenuAdapter stores it as the row tag.
 */
package com.meldatia.app.omlite;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	final MenuAdapter adapter;
	TextView label;
	ImageView icon;

	public ViewHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}
}
