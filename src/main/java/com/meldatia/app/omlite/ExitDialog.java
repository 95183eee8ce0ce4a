/*
 * Builds the exit confirmation dialog: a row of action buttons, an optional message, and a
 * cross-promotion ad panel. Construction starts an AdLoader thread that fills adData and adBitmap
 * in the background. showExitDialog reads those fields when it is called, so an ad that is not yet
 * loaded falls back to the default panel. When a bitmap is present, a Timer rotates the icon until
 * the dialog is dismissed. The small listener classes hold a reference back to this object and
 * call its package-private helpers.
 */
package com.meldatia.app.omlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

public class ExitDialog {
	
	/**
	 * adData holds one pipe-separated ad line written by the loader thread; packageName is read by
	 * the loader and the listeners.
	 */
	String adData = null, packageName;
	Bitmap adBitmap = null;
	Activity activity;
	SharedPreferences prefs;
	/**
	 * adFrame counts rotation ticks; baseSize is a pixel size from which the icon, padding, row
	 * and text sizes are derived.
	 */
	int adFrame, baseSize;
	/**
	 * When false, the buy-pro button is hidden.
	 */
	private boolean showPro;
    private DialogInterface.OnCancelListener cancelListener = null;
	private DialogInterface.OnClickListener positiveListener = null, negativeListener = null;
	private CharSequence message;
	/**
	 * today is fixed at construction as yyyyMMdd and keys the daily ad cache.
	 */
	String connectionError = "Connection Unsuccessful. Try later.",
			today = new SimpleDateFormat("yyyyMMdd").format(new Date());
	/**
	 * Created for a showing only when an ad bitmap exists, and cancelled on dismiss.
	 */
	Timer adTimer = null;

	/**
	 * The ad load starts right away, giving it time to finish before the dialog is shown.
	 */
	public ExitDialog(Activity activity, SharedPreferences prefs, int baseSize, boolean showPro) {
		this.activity = activity;
		this.baseSize = baseSize;
		this.showPro = showPro;
		this.prefs = prefs;
		packageName = activity.getPackageName();
		loadAd();
	}
	
	/**
	 * Must be called before showExitDialog; a null or empty message hides the message view.
	 */
	public void setMessage(CharSequence message){
		this.message = message;
	}

	private void loadAd() {
		new AdLoader(this).start();
	}

	/**
	 * Writes the bitmap as PNG at full quality. Exceptions are swallowed, and the path is returned
	 * either way.
	 */
	String saveBitmap(Bitmap b, File file) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
		}
		return file.getAbsolutePath();
	}

	/**
	 * Called from the loader thread; returns null on an I/O error or when the response cannot be
	 * decoded as an image.
	 */
	final Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		try {
			URL aURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream in = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
			conn.disconnect();
		} catch (IOException e) { 
		}
		return bitmap;
	}

	public void showExitDialog() {
		LinearLayout exitLayout = (LinearLayout) View.inflate(activity, R.layout.exit_dialog, null),
				buttons = (LinearLayout) exitLayout.findViewById(R.id.layoutExit);
		bindExitButtons(buttons);
		if (!showPro) buttons.findViewById(R.id.imgExitPro).setVisibility(View.GONE);
		// The button row height is an eighth of baseSize, e.g. 480 gives 60 px; a zero width keeps
		// the layout's width.
		setViewSize(buttons, 0, baseSize/8, 0);
		TextView txtMessage = (TextView) exitLayout.findViewById(R.id.txtExitMessage);
		txtMessage.setText(message);
		txtMessage.setVisibility(message != null && message.equals("") == false ? View.VISIBLE : View.GONE);
		// Makes links inside an HTML message tappable.
		txtMessage.setMovementMethod(new LinkMovementMethod());
		bindAdView(exitLayout);
		AlertDialog ad = new AlertDialog.Builder(activity)
                .setView(exitLayout)
                .setOnCancelListener(cancelListener)
    			.setPositiveButton(Html.fromHtml("<b>EXIT</b>"), positiveListener)
    			.setNegativeButton("CANCEL", negativeListener)
                .create();
		// Set on the dialog itself so the timer is cancelled however the dialog closes, whether by
		// a button, back, or an outside tap.
		ad.setOnDismissListener(new AdDismissListener(this));
		ad.show();
		// Show rotating ad icons
		if (adBitmap != null) {
			ImageView icon = (ImageView) exitLayout.findViewById(R.id.imgAdIcon);
			// Reset so each showing starts at frame 0, the get-app image.
			adFrame = 0;
			adTimer = new Timer();			
			// The first swap comes after 2 s, then one every second.
			adTimer.scheduleAtFixedRate(new AdRotationTask(this, icon), 2000, 1000);
		}
	}

	/**
	 * Chooses between the downloaded ad and the default promo. An ad line needs at least six
	 * fields: 0 is the title, 3 the bold headline, 4 the body and 5 the advertised package; fields
	 * 6 to 9, when present, name further packages.
	 */
	void bindAdView(LinearLayout adLayout) {
		ImageView icon = (ImageView) adLayout.findViewById(R.id.imgAdIcon);
		TextView title = (TextView) adLayout.findViewById(R.id.txtAdTitle),
				text = (TextView) adLayout.findViewById(R.id.txtAdText);
		LinearLayout ad = (LinearLayout) adLayout.findViewById(R.id.layoutAd);
		// The icon is a square a quarter of baseSize wide, with padding of a sixty-fourth, e.g.
		// 480 gives 120 px with 7 px padding after integer division.
		setViewSize(icon, baseSize/4, baseSize/4, 0);
		int padding = baseSize/64;
		icon.setPadding(padding, padding, padding, padding);
		title.setPadding(padding, padding, padding, padding);
		text.setPadding(padding, padding, padding, padding);
		
		// Title text is a twentieth of baseSize and body text a twenty-fourth.
		setViewTextSize(title, baseSize/20);
		setViewTextSize(text, baseSize/24);

		if (adBitmap != null) icon.setImageBitmap(adBitmap);
		else icon.setImageResource(R.drawable.ad_getapp);
		// adData is still null when the loader has not finished or has failed.
		if (adData == null) showDefaultAd(title, text, icon, ad);
		else {
			String[] adFields = adData.split("\\|");
			if (adFields.length < 6) showDefaultAd(title, text, icon, ad);
			else {
				final String advert = adFields[5];
				// The default panel replaces the ad when the advertised app, or any of the extra
				// listed packages, is already installed.
				if ((advert == packageName) || isPackageInstalled(advert) ||
						(adFields.length > 6 && isPackageInstalled(adFields[6])) ||
						(adFields.length > 7 && isPackageInstalled(adFields[7])) ||
						(adFields.length > 8 && isPackageInstalled(adFields[8])) ||
						(adFields.length > 9 && isPackageInstalled(adFields[9]))) {
					showDefaultAd(title, text, icon, ad);
				} else {
					title.setText(adFields[0]);
					text.setText(Html.fromHtml("<b>" + adFields[3] + "</b><br>" + adFields[4]));
					ad.setOnClickListener(new MarketClickListener(this, advert));
				}
			}
		}
	}

	private void showDefaultAd(TextView title, TextView text,
			ImageView icon, LinearLayout ad) {
		// The wording is chosen by the package-name prefix.
		String type = packageName.startsWith("com.meldatia.app") ? "App" : "Game";
		title.setText("Get More Apps & Games");
		text.setText(Html.fromHtml("<b>Liked this "+ type +"?</b><br>" +
				"Checkout more exciting Apps & Games from Sample Studio on Google Play!"));
		icon.setImageResource(R.drawable.ad_default);
		// Because bindAdView runs before the bitmap check in showExitDialog, clearing this also
		// keeps the rotation timer from starting.
		adBitmap = null;
		ad.setOnClickListener(new MoreAppsClickListener(this));
	}

	/**
	 * Empty names, such as trailing empty fields, count as not installed; a successful package
	 * lookup counts as installed.
	 */
	private boolean isPackageInstalled(String targetPackage){
		if (targetPackage.equals("")) return false;
		PackageManager pm=activity.getPackageManager();
		try {
			pm.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	private void bindExitButtons(View buttons) {
		buttons.findViewById(R.id.imgExitPro).setOnClickListener(new BuyClickListener(this));
		buttons.findViewById(R.id.imgExitRate).setOnClickListener(new RateClickListener(this));
		buttons.findViewById(R.id.imgExitGplus).setOnClickListener(new GplusClickListener(this));
		buttons.findViewById(R.id.imgExitShare).setOnClickListener(new ShareClickListener(this));
		buttons.findViewById(R.id.imgExitMail).setOnClickListener(new EmailClickListener(this));
		buttons.findViewById(R.id.imgExitMore).setOnClickListener(new MoreAppsClickListener(this));	
	}

	/**
	 * Any failure to start a viewer, such as no app handling the URI, shows the red
	 * connection-error toast instead.
	 */
	void openUrl(String url) {
		try {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(it);
		} catch (Exception e) {
			showErrorToast(connectionError);
		}
	}

	/**
	 * The subject and body carry the app name plus version; the version stays empty if the lookup
	 * fails.
	 */
	void sendFeedbackEmail() {
		String ver = "";
		try {
			ver = " " + activity.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (Exception e) {
		}
		Intent it = new Intent(Intent.ACTION_SEND);  
		// The message/rfc822 type narrows the chooser to email apps.
		it.setType("message/rfc822");
		it.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@studio.example"});
		it.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + ver);
		it.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + ver + "\n\nType your message here...\n");
		try {
			activity.startActivity(Intent.createChooser(it, "Send mail..."));
		} catch (Exception e) {
		    showErrorToast("There is no email client installed.");
		}
	}

	/**
	 * Sends the share_url string as plain text through the system share flow.
	 */
	void shareText() {
		String shareUrl = activity.getString(R.string.share_url);
		Intent it = new Intent(Intent.ACTION_SEND);
		it.setType("text/plain");
		it.putExtra(Intent.EXTRA_TEXT, shareUrl);
		activity.startActivity(it);
	}

	/**
	 * Goes through openUrl, so its error toast also covers this share.
	 */
	void shareOnGplus() {
		openUrl("https://plus.google.com/share?url=" + activity.getString(R.string.share_url));
	}

	/**
	 * Only the EXIT button's listener can be set here; the cancel and negative listeners stay
	 * null.
	 */
	public void setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
	}
	
	/**
	 * A non-positive argument leaves that dimension or text size unchanged; the view must already
	 * have layout params.
	 */
	void setViewSize(View view, int width, int height, int fontPx) {
		ViewGroup.LayoutParams lp = view.getLayoutParams(); 
		if (width > 0) lp.width = width;
		if (height > 0) lp.height = height;
		view.setLayoutParams(lp);
		if (fontPx > 0) setViewTextSize(view, fontPx);
	}

	/**
	 * Sets the size in raw pixels rather than scaled units; views that are not text views are left
	 * alone.
	 */
	void setViewTextSize(View view, int fontPx) {
		if (view instanceof TextView) {
			((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontPx);
		} else if (view instanceof Button) {
			((Button) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontPx);
		} else if (view instanceof EditText) {
			((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontPx);
		} else if (view instanceof AutoCompleteTextView) {
			((AutoCompleteTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontPx);
		} else if (view instanceof CheckBox) {
			((CheckBox) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontPx);
		}	
	}

	/**
	 * Colors are parsed by Color.parseColor from #rrggbb or #aarrggbb strings; the text size is a
	 * twentieth of baseSize.
	 */
	void showToast(String msg, int type, String fgColor, String bkColor, int gravity) {
		Toast toast = Toast.makeText(activity, msg, type);
		toast.setGravity(gravity, 0, 0);
        View view = toast.getView();
        TextView text = (TextView) toast.getView().findViewById(android.R.id.message);
        setViewTextSize(text, baseSize/20);
	    view.setBackgroundColor(Color.parseColor(bkColor)); 
	    text.setTextColor(Color.parseColor(fgColor));
		toast.show();
	}

	/**
	 * White text on a red background, pinned to the top centre.
	 */
	void showErrorToast(String msg) {
		showToast(msg, Toast.LENGTH_SHORT, "#ffffff", "#aa0000", Gravity.TOP|Gravity.CENTER_HORIZONTAL);
	}

}
