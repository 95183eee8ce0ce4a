/*
 * Background thread that fills the exit dialog's adData and adBitmap. It reuses the ad line cached
 * in preferences when that line was stored today. Otherwise it downloads one line and caches it,
 * prefixed with today's date. The icon then comes from a bundled drawable, a cached file in app
 * storage, or a download that is saved there. Any exception ends the work silently, leaving the
 * fields as far as they got.
 */
package com.meldatia.app.omlite;

import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

class AdLoader extends Thread {
	final ExitDialog owner;

	AdLoader(ExitDialog exitDialog) {
		this.owner = exitDialog;
	}

	@Override
	public void run() {
		try {
			String ad = owner.prefs.getString("LAST_AD", "");
			// Cache entries are today + "<_>" + line, so a prefix match on the yyyyMMdd date means
			// the line is from today.
			if (!ad.equals("") && ad.startsWith(owner.today)) {
				// Use cached ad
				String[] adFields = ad.split("<_>");
				owner.adData = adFields[1];
			} else {
				// Download daily ad
				String lang = Locale.getDefault().getDisplayLanguage();
				String url = "http://studio.example/play.php?id="
						+ owner.packageName + "&hl=" + lang;
				HttpClient httpClient = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response = httpClient.execute(get);
				HttpEntity entity = response.getEntity();
				entity = new BufferedHttpEntity(entity);
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(entity.getContent()));
				owner.adData = reader.readLine();
				reader.close();
				httpClient.getConnectionManager().shutdown();
				// Only a non-empty first line is cached; a null line makes the split below throw,
				// ending the thread.
				if (owner.adData != null && !owner.adData.equals(""))
					// Store downloaded ad in preferences
					owner.prefs.edit()
							.putString("LAST_AD", owner.today + "<_>" + owner.adData)
							.commit();
			}
			// Cleared first so an icon from an earlier ad is not shown with this ad line.
			owner.adBitmap = null;
			// The ad line is pipe-separated: field 1 is the package id and field 2 an image URL,
			// with an empty URL replaced by a per-package default.
			String[] adFields = owner.adData.split("\\|");
			String packageId = adFields[1],
					imgUrl = adFields[2];
			if (imgUrl.equals(""))
				imgUrl = "http://www.studio.example/apps/" + packageId + "/ic_launcher.png";
			int resId = owner.activity.getResources().getIdentifier(
					"ad_" + packageId, "drawable", owner.packageName);
			// Zero means no drawable named ad_<packageId> is bundled, so the file cache is tried
			// before downloading.
			if (resId == 0) {
				String fileName = "ad_" + packageId + ".png";
				File file = new File(owner.activity.getFilesDir(), fileName);
				if (file.exists()) owner.adBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				else {
					owner.adBitmap = owner.downloadBitmap(imgUrl);
					if (owner.adBitmap != null) owner.saveBitmap(owner.adBitmap, file);
				}
			} else owner.adBitmap = BitmapFactory.decodeResource(owner.activity.getResources(), resId);
		} catch (Exception e) {
		}
	}
}
