/*
 * Robolectric shadow registered for Toast that replaces makeText: it delegates to ShadowToast so
 * the toast is still recorded, then gives it a LinearLayout holding one TextView with the message
 * id and text, so app code that finds and styles that view works.
 */
package com.meldatia.app.omlite;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part: on a device a text toast of an app that targets below 30 carries the view
 * with the message text (android.R.id.message) that the app styles; Robolectric's toast has none.
 */
@Implements(Toast.class)
public class DeviceToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView message = new TextView(context);
        // The id must be android.R.id.message, since lookups of the message view go by it.
        message.setId(android.R.id.message);
        message.setText(text);
        LinearLayout view = new LinearLayout(context);
        view.addView(message);
        toast.setView(view);
        return toast;
    }
}
