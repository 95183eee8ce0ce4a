/*
 * Array adapter that renders each menu row from row_menu with a label and an icon, both sized from
 * values given at construction. Recycled row views are reused, but the child views are looked up
 * again on every call.
 */
package com.meldatia.app.omlite;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class IconMenuAdapter extends ArrayAdapter {
	private String labels[];
	private int icons[];
	private Context context;
	private int textSize;
	private int iconSize;
   
	public IconMenuAdapter(Context context, String[] strings, int[] icons, int iconSize, int textSize) {
		// getView inflates row_menu itself, so this framework layout id does not shape the rows
		// drawn there.
		super(context, android.R.layout.select_dialog_item, strings);
		this.labels = strings;
		this.icons = icons;
		this.context = context;
		this.textSize = textSize;
		this.iconSize = iconSize;
	}
	
    public View getView(int position, View convertView, ViewGroup parent) {   
    	
		// Inflate your view template
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (convertView == null)
			convertView = inflater.inflate(R.layout.row_menu, null);
    	
		TextView vText = (TextView) convertView.findViewById(R.id.text);
		vText.setText(labels[position]);
		vText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		icon.setImageResource(icons[position]);
	    ViewGroup.LayoutParams params = icon.getLayoutParams();
		// The icon box is three times iconSize plus padding on both sides, padding being an eighth
		// of iconSize; iconSize 32 gives padding 4 and a 104 px square.
		int padding = iconSize / 8;
		params.width = params.height = iconSize *3 + 2*padding;
	    icon.setLayoutParams(params);
		icon.setPadding(padding, padding, padding, padding);
    	
    	return convertView;
    }

}
