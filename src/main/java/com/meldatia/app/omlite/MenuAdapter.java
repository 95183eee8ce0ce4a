/*
 * Array adapter that draws each menu row from row_menu with a label and an icon sized from
 * constructor values. The two child views are looked up once per inflated row and cached in a
 * ViewHolder kept as the row's tag, so recycled rows skip findViewById.
 */
package com.meldatia.app.omlite;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

	public class MenuAdapter extends ArrayAdapter {
	private String labels[];
		private int icons[];
	private Context context;
		private int textSize;
		private int iconSize;
		
		
	public MenuAdapter(Context context, String[] strings, int[] icons, int iconSize, int textSize) {
			super(context, android.R.layout.select_dialog_item, strings);
		this.labels = strings;
		this.icons = icons;
		this.context = context;
			this.textSize = textSize;
			this.iconSize = iconSize;
	}
	
    public View getView(int position, View convertView, ViewGroup parent) {    
    	ViewHolder holder;
		
		// Inflate a view template   
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.row_menu, null);
			holder = new ViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.label = (TextView) convertView.findViewById(R.id.text);		
			convertView.setTag(holder);
		} else {
			// A recycled row always carries the holder attached when it was first inflated here.
			holder = (ViewHolder) convertView.getTag();
		}
		
    	holder.label.setText(labels[position]);
		holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		
    	holder.icon.setImageResource(icons[position]);
	    ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
		int padding = iconSize / 8;
		// The square icon side is iconSize times three plus two paddings; iconSize 40 gives
		// padding 5 and a 130 px side.
		params.width = params.height = iconSize *3 + 2*padding;
	    holder.icon.setLayoutParams(params);
		holder.icon.setPadding(padding, padding, padding, padding);
    	
    	return convertView;
    }

}
