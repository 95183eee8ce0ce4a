/*
 * Toggles a mantra's hidden mark in a list row: the text view's tag holds the row index, the image
 * tag holds Y or N, and the adapter's hiddenIndices collection is updated and passed to the
 * activity before the list redraws.
 */
package com.meldatia.app.omlite;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CheckboxClickListener implements View.OnClickListener {
    private final TextView textView;
	private final ImageView img;
	final IconListAdapter adapter;

    CheckboxClickListener(IconListAdapter adapter, TextView tv, ImageView img) {
        this.adapter = adapter;
        this.textView = tv;
        this.img = img;
    }

	@Override
	public void onClick(View view) {
		int pos = Integer.parseInt(textView.getTag().toString());
		// N means the mantra is currently shown, so this tap hides it, strikes through the text
		// and shows the checked box.
		if (img.getTag().toString().equals("N")) {
			adapter.hiddenIndices.add("" + pos);
			textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			img.setImageResource(R.drawable.checked);
			img.setTag("Y");
		} else {
			adapter.hiddenIndices.remove("" + pos);
			textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
			img.setImageResource(R.drawable.unchecked);
			img.setTag("N");
		}
		OmActivity.hideMantras(adapter.hiddenIndices);

        adapter.notifyDataSetChanged();
	}
}
