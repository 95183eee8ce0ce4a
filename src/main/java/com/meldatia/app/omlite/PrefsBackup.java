/*
 * Collects chosen SharedPreferences values into named text sections, then renders them as a
 * compact backup. Callers chain the put methods, which read each value at once and append
 * key:type=value lines to a section's buffer. They then call buildBackup with the section names in
 * output order. Each non-empty section gets a header line, is hex-encoded, shortened by token
 * substitution, and wrapped in tags with a CRC32 of the encoded text.
 */
package com.meldatia.app.omlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class PrefsBackup {
	private SharedPreferences prefs;
	private Context context;
	/**
	 * Raw map from section name to StringBuilder; the put methods fill it, buildBackup reads it,
	 * and nothing clears it.
	 */
	private HashMap sections;
	
	private final String escapeOpen = "``_",
			escapeSeparator = "<~>";

	/* Text Encoding 
	 * (Replaces the hex form of each token with a single letter for a more compact backup)
	 */ 
	String[] escapeTokens = new String[] {escapeOpen, escapeSeparator, " ", "[_]", "[.]", "[,]", "[=]", "[:]", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
	/**
	 * Pairs by index with escapeTokens. These letters never occur in toHex output, whose
	 * characters are 0-9, A-F, G and H, so they stay distinct.
	 */
	String[] escapeLetters = new String[] { "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
	
	
	/**
	 * Replaced by the header line on each buildBackup call.
	 */
	private String status = "Call doBackup First!";
	
	public PrefsBackup(Context ctxt, SharedPreferences prefs) {
		this.prefs = prefs;
		this.context = ctxt;
		this.sections = new HashMap();
	}
	
	/**
	 * The header is computed once, so all sections share one timestamp; a name never filled gets
	 * an empty buffer and is skipped.
	 */
	String buildBackup(String... list) {
		StringBuilder buf = new StringBuilder();
		status = getBackupHeader();
		for(String section: list) {
			String secnContent = section(section).toString();
			if (secnContent.length()!=0) {
				buf.append(formatSection(section, status + "\n" + secnContent));
			}
		}
		return buf.toString();
	}
	
	/**
	 * @return formatted section with CRC
	 */
	String formatSection(String sectionName, String data) {
		// Empty data produces no block at all.
		if (data.equals("")) return "";
		StringBuilder buf = new StringBuilder();
		data = encodeText(data);
		buf.append("<"+sectionName+">").append("\n")
			.append(checksum(data)).append("\n")
			.append(data).append("\n")
			.append("</"+sectionName+">\n\n");
		return buf.toString();
	}
	
	/**
	 * CRC32 of the string's bytes in the platform default charset, written as an unsigned decimal.
	 */
	String checksum(String str) {
		byte[] bytes = str.getBytes();
		Checksum chk = new CRC32();
		chk.update(bytes, 0, bytes.length);
		return "" + chk.getValue();
	}
	
	/**
	 * Text hex encoder with escaping
	 * @param str string to encode
	 * @return encoded string
	 */
	String encodeText(String str) {
		// Replacements run in table order over the whole hex string.
		str = toHex(str);
		for (int i=0; i < escapeTokens.length; i++)	{
			str = str.replaceAll(toHex(escapeTokens[i]), escapeLetters[i]);
		}
		return str;
	}
	
	public PrefsBackup putBoolean (String section, String key, boolean defValue) {
		// Booleans are written as Y or N, e.g. sound:B=Y; defValue applies when the key is absent.
		section(section).append(key + ":B=" + (prefs.getBoolean(key, defValue)?"Y":"N") + "\n");
		return this;
	}

	public PrefsBackup putInt(String section, String key, int defValue) {
		section(section).append(key + ":I=" + prefs.getInt(key, defValue) + "\n");
		return this;
	}

	public PrefsBackup putString(String section, String key, String defValue) {
		section(section).append(key + ":S=" + prefs.getString(key, defValue) + "\n");
		return this;
	}

	public PrefsBackup putNamedString(String section, String pref, String defValue, String prefNewName) {
		// prefNewName takes the slot after the colon where the other put methods write a type
		// letter, e.g. pref lang with new name L gives lang:L=value.
		section(section).append(pref + ":" + prefNewName + "=" + prefs.getString(pref, defValue) + "\n");
		return this;
	}

	/**
	 * Creates the buffer on first use, so any section name is accepted.
	 */
	StringBuilder section(String section) {
		if (!sections.containsKey(section)) {
			sections.put(section, new StringBuilder());
		}
		return ((StringBuilder)sections.get(section));
	}

	/**
	 * Each char becomes uppercase hex with a width marker: H plus one digit up to 0xF, G plus two
	 * digits up to 0xFF, 0 plus three digits up to 0xFFF, and four bare digits above that, e.g.
	 * 'A' (0x41) gives G41.
	 */
	String toHex(String arg) {
    	StringBuffer tmp = new StringBuffer();
    	char[] chars = arg.toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		if ((int)chars[i] <= 0x000f) tmp.append("H");
    		else if ((int)chars[i] <= 0x00ff) tmp.append("G");
    		else if ((int)chars[i] <= 0x0fff) tmp.append("0");
    		tmp.append(Integer.toHexString(chars[i]).toUpperCase());
    	}
    	return tmp.toString();
	}
	
	/**
	 * Made of the app name, the version name (empty if the lookup fails) and the current local
	 * time.
	 */
	String getBackupHeader() {
		String ver = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			ver = info.versionName;
		} catch (Exception ex) {
		}
		return context.getResources().getString(R.string.app_name) +
		" Ver " + ver + 
		" Backup " + timestamp();
		
	}

	String timestamp() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(Calendar.getInstance().getTime());
	}
	
}
