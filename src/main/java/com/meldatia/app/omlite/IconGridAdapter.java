/*
 * Feeds a grid of icon cells from parallel label and icon arrays, recycling cell views through
 * GridViewHolder tags. Labels double as item identity: swapItems finds positions by label text,
 * moves one entry and shifts the others, then refreshes the grid. getIcons returns the live array,
 * which reflects any reordering.
 */
package com.meldatia.app.omlite;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class IconGridAdapter extends BaseAdapter {
	private Context context;
	private String[] labels;
	private int[] icons;
	private int iconSize, textSize;
	private boolean hideLabels;
	
	/**
	 * labels and icons are kept as given and reordered in place; they must be parallel, with icons
	 * at least as long as labels.
	 */
	public IconGridAdapter(Context context, String[] labels, int[] icons, int iconSize, int textSize, boolean hideLabels) {
		this.context = context;
		this.labels = labels;
		this.icons = icons;
		this.iconSize = iconSize;
		this.textSize = textSize;
		this.hideLabels = hideLabels;
	}
	
    public View getView(int position, View convertView, ViewGroup parent) {
    	GridViewHolder holder;
		// A new cell gets a holder stored as its tag; a recycled cell reuses it, so findViewById
		// runs once per cell.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.grid_cell, null);
			holder = new GridViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.label = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		holder.label.setText(labels[position]);
		holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// The label text is set even when hidden, because swapItems reads item identity from it.
		if (hideLabels) holder.label.setVisibility(View.GONE);
		holder.icon.setImageResource(icons[position]);
		// The icon loses a twelfth of iconSize on each side and takes that as padding except at
		// the bottom, e.g. 96 gives extra 8 and an 80 px box.
		int extra = iconSize/12;
		ViewGroup.LayoutParams lp = holder.icon.getLayoutParams();
		lp.width = lp.height = iconSize - extra*2;
		holder.icon.setLayoutParams(lp);
		holder.icon.setPadding(extra, extra, extra, 0);

		return convertView;
    }

	public int getCount() {
		return labels.length;
	}

	/**
	 * No item objects or ids are provided; callers work with the arrays directly.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Moves the item shown in view2 to view1's position and shifts those in between, e.g.
	 * [A,B,C,D] with view2=A and view1=C becomes [B,C,A,D].
	 */
	public void swapItems(View view1, View view2) {
		int i = indexOf(((GridViewHolder) view2.getTag()).label.getText().toString()),
				j = indexOf(((GridViewHolder) view1.getTag()).label.getText().toString());
		// Nothing changes when either label is missing or both views hold the same item; with
		// duplicate labels the first match wins.
		if (i == -1 || j == -1 || i == j) return;
		String labelAux = labels[i];
		int iconAux = icons[i];
		if (i < j) for (; i < j; i++) { labels[i] = labels[i+1]; icons[i] = icons[i+1]; }
		else for (; i > j; i--) { labels[i] = labels[i-1]; icons[i] = icons[i-1]; }
		labels[j] = labelAux;
		icons[j] = iconAux;
		this.notifyDataSetChanged();
	}

	int indexOf(String label) {
		for (int i = 0; i < labels.length; i++) {
			if (label.equals(labels[i])) return i;
		}
		return -1;
	}

	int[] getIcons() {
		return icons;
	}
}
