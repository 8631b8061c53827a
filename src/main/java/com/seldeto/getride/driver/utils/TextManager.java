/*
 * Converts Myanmar text between Unicode and Zawgyi using chains of regex rules loaded from two
 * JSON assets. initialize must run before getInstance returns anything but null. The constructor
 * checks the device font once by comparing measured text widths. That result decides which rule
 * map convert applies: Zawgyi-to-Unicode on a Unicode device, and Unicode-to-Zawgyi otherwise.
 */
package com.seldeto.getride.driver.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public class TextManager {
	/**
	 * Stays null until initialize runs, and each later initialize call replaces it with a new
	 * instance.
	 */
	private static TextManager instance;

	public static TextManager getInstance() {
		return instance;
	}

	public static void initialize(Context context) {
		instance = new TextManager(context);
	}

	private final boolean isUnicode;
	private final Map<String, String> uniToZawgyi;
	private final Map<String, String> zawgyiToUni;

	private TextManager(Context context) {
		// A stacked consonant renders as wide as a single one only with a Unicode font
		TextView zawgyiTest = new TextView(context);
		zawgyiTest.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		zawgyiTest.setText("က");
		zawgyiTest.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int widthA = zawgyiTest.getMeasuredWidth();

		zawgyiTest.setText("က္က");
		zawgyiTest.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int widthB = zawgyiTest.getMeasuredWidth();

		isUnicode = widthA == widthB;
		uniToZawgyi = convertFromAsset(context, "uni2zaw.json");
		zawgyiToUni = convertFromAsset(context, "zaw2uni.json");
	}

	/**
	 * Reads a JSON array of objects with from and to strings into an insertion-ordered map, so the
	 * rules keep their asset order. A duplicate from key keeps its first position but takes the
	 * later value. If the asset cannot be opened, the map is empty, and convert then returns its
	 * input unchanged.
	 */
	private Map<String, String> convertFromAsset(Context context, String path) {
		Map<String, String> map = new LinkedHashMap<>();
		InputStream source = null;
		try {
			source = context.getAssets().open(path, 0);

			JsonElement jelement = new JsonParser().parse(new InputStreamReader(source));
			JsonArray jarray = jelement.getAsJsonArray();
			for (int i = 0; i < jarray.size(); i++) {
				JsonObject object = jarray.get(i).getAsJsonObject();
				map.put(object.get("from").getAsString(), object.get("to").getAsString());
			}
		} catch (IOException ignore) {
		} finally {
			if (source != null) {
				try {
					source.close();
				} catch (IOException ignore) {
					ignore.printStackTrace();
				}
			}
		}
		return map;
	}

	private String convert(@Nullable String from, Map<String, String> map) {
		if (from == null) return null;
		// Literal occurrences of null in the input are hidden behind two U+FFFF characters. This
		// way the removal of "null" after each rule cannot delete them, and the final replace
		// restores them, so "null car" comes back as "null car".
		String temp = from.replace("null", "\uFFFF\uFFFF");
		// Keys are regular expressions and values are regex replacements. Rules are applied
		// in the order they appear in the asset.
		for (String key : map.keySet()) {
			temp = temp
					.replaceAll(key, map.get(key))
					.replaceAll("null", "");
		}
		return temp.replace("\uFFFF\uFFFF", "null");
	}

	public CharSequence convert(@Nullable CharSequence from) {
		// Only String instances are converted. Any other CharSequence, such as styled text, is
		// returned as given.
		return (from == null || !(from instanceof String)) ? from : convert(from.toString());
	}

	public String convert(@Nullable String from) {
		if (from == null) return null;
		// A Unicode device gets Zawgyi-to-Unicode rules, and any other device gets
		// Unicode-to-Zawgyi rules.
		return convert(from, isUnicode ? zawgyiToUni : uniToZawgyi);
	}

	public boolean isUnicode() {
		return isUnicode;
	}
}
