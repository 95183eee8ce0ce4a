package com.meldatia.app.omlite;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter that selects which items in a list should be hidden or unhidden.
 */

public class IconListAdapter extends ArrayAdapter 
{
	  private final String [] labels;
	  private final int [] icons;  
	  /**
	   * Holds positions as strings such as "0" and "1". The contains checks below compare with ""
	   * + position, so Integer entries would never match.
	   */
	  ArrayList hiddenIndices;
	  private Context context;
	  private int textSize;
	  private int iconSize;

	  //Constructor
	  public IconListAdapter(Context context, final String [] labels, final int[] icons, 
		                     ArrayList hiddenIndices, int iconSize, int textSize) {
		  // labels is passed to super, so the row count equals labels.length. icons needs at least
		  // as many entries.
		  super(context, android.R.layout.select_dialog_item, labels);
		  this.labels = labels;
		  this.icons = icons;
		  this.hiddenIndices = hiddenIndices;
		  this.context = context;
		  this.iconSize = iconSize;
		  this.textSize = textSize;
	  }
	 
	  public View getView(int position, View convertView, ViewGroup parent) {
		  LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
		  // Reuse the row view
		  if (convertView == null) 
		     convertView = inflater.inflate(R.layout.row_hide, null);
		  
		  // Set the text according to the position
		  TextView textView = (TextView) convertView.findViewById(R.id.text);
		  textView.setText(labels[position]);
		  textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		  // The position is stored as a string tag for the row click listener.
		  textView.setTag("" + position);
			  
		  // Set the background of the row depending on whether the item is hidden
		  if (hiddenIndices.contains("" + position))
			 convertView.setBackgroundColor(0x66FFFFFF);
		  else
			 convertView.setBackgroundColor(Color.TRANSPARENT);
			 
		  // Set the check box icon depending on whether the item is hidden
  		  ImageView chkHidden = (ImageView) convertView.findViewById(R.id.hidden);
		  if (hiddenIndices.contains("" + position)) {
	        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			chkHidden.setImageResource(R.drawable.checked);
		    // The tag records the hidden state as "Y" or "N" alongside the icon.
		    chkHidden.setTag("Y");
		  }
		  else {
		    // The strike-through is cleared explicitly because a recycled row may still carry it.
		    textView.setPaintFlags(textView.getPaintFlags() &~ Paint.STRIKE_THRU_TEXT_FLAG);
			chkHidden.setImageResource(R.drawable.unchecked);
		    chkHidden.setTag("N");
		  }
		  
		  // Set the row icon and size it to the text
		  ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
		  imageView.setImageResource(icons[position]);
		  // Example: iconSize 80 and textSize 24 give padding 10 and a square of 20 + 48 = 68 px.
		  int padding = iconSize / 8;
		  ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		  lp.width = lp.height = (padding * 2) + (textSize * 2);
		  imageView.setLayoutParams(lp);
		  imageView.setPadding(padding, padding, padding, padding);
		  // The check icon is given the same size and padding as the row icon.
		  lp = imageView.getLayoutParams();
		  lp.width = lp.height = (padding * 2) + (textSize * 2);
		  chkHidden.setLayoutParams(lp);
		  chkHidden.setPadding(padding, padding, padding, padding);
		  chkHidden.setVisibility(ImageView.VISIBLE);

		  // Add a row click listener to handle all the updates after clicking a row
		  convertView.setOnClickListener(new CheckboxClickListener(this, textView, chkHidden));
		  
		  return convertView;
	  }
}
