/*
 * Caches the icon and label views of one grid cell; IconGridAdapter stores it as that cell's tag.
 */
package com.meldatia.app.omlite;

import android.widget.ImageView;
import android.widget.TextView;

public class GridViewHolder {
	final IconGridAdapter adapter;
	ImageView icon;
	TextView label;

	public GridViewHolder(IconGridAdapter adapter) {
		this.adapter = adapter;
	}
}
