/*
 * Replaces smiley names in text with inline images. The constructor loads the name array, resolves
 * one drawable id per name, maps each name to its id and compiles one alternation pattern over all
 * names. The build methods then span each match with its image. Pattern, names, map and context
 * are static, shared by the instance that getInstance creates on first use and that init replaces.
 */
package com.lorvador.bemyteacher.common.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.hzganggangparents.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyManager {
	public int[] smileyIds;

	private static Pattern smileyPattern;

	private static String[] smileyNames;

	private static HashMap<String, Integer> smileyIdMap;

	private static SmileyManager instance = null;

	private static Context context = null;

	public static SmileyManager getInstance(Context context) {
		if (instance == null)
			init(context);
		return instance;
	}

	/**
	 * Always builds a new instance, overwriting the shared static tables.
	 */
	public static void init(Context context) {
		instance = new SmileyManager(context);
	}

	private SmileyManager(Context context) {
		super();
		SmileyManager.context = context;
		smileyNames = context.getResources().getStringArray(
				R.array.default_smiley_name);
		smileyIds = new int[smileyNames.length];
		loadResourceIds();
		smileyIdMap = buildIdMap();
		smileyPattern = buildPattern();
	}

	/**
	 * Resolves the drawables named f000, f001, ... for each smiley name.
	 */
	public void loadResourceIds() {
		for (int i = 0; i < SmileyManager.smileyNames.length; i++) {
			// Names are f00 plus i below 10 and f0 plus i otherwise: 7 gives f007 and 12 gives
			// f012. A name with no drawable yields id 0.
			if (i < 10) {
				int id = context.getResources().getIdentifier(
						"f00" + i,
						"drawable",
						context.getPackageName());
				smileyIds[i] = id;
			} else {
				int id = context.getResources().getIdentifier(
						"f0" + i,
						"drawable",
						context.getPackageName());
				smileyIds[i] = id;
			}
		}
	}

	/**
	 * If a name repeats, the id of its later index wins.
	 */
	private HashMap<String, Integer> buildIdMap() {
		if (smileyIds.length != smileyNames.length)
			throw new IllegalStateException("Smiley resource ID/text mismatch");
		HashMap<String, Integer> map = new HashMap<String, Integer>(
				smileyNames.length);
		for (int i = 0; i < smileyNames.length; ++i)
			map.put(smileyNames[i], smileyIds[i]);
		return map;
	}

	/**
	 * Builds (a|b|...) from quoted names, then replaces the trailing '|' with ')'. Alternatives
	 * are tried in array order, so when one name is a prefix of another, the earlier one in the
	 * array wins at that position.
	 */
	private Pattern buildPattern() {
		StringBuilder patternString = new StringBuilder(
				smileyNames.length * 3);
		patternString.append('(');
		for (String s : smileyNames) {
			patternString.append(Pattern.quote(s));
			patternString.append('|');
		}
		patternString.replace(patternString.length() - 1,
				patternString.length(),
				")");
		return Pattern.compile(patternString.toString());
	}

	/**
	 * Returns null when CommonUtils.isEmpty reports the input empty. Otherwise each match gets a
	 * 20 dp square image, and a smiley whose drawable fails to load keeps its text.
	 */
	public CharSequence buildSmileyText(CharSequence cs) {
		SpannableStringBuilder cc = null;
		if (!CommonUtils.isEmpty(cs)) {
			cc = new SpannableStringBuilder(cs);
			Matcher matcher = smileyPattern.matcher(cs);
			while (matcher.find()) {
				int smiley = smileyIdMap.get(matcher.group());
				try {
					Drawable drawable = context.getResources().getDrawable(
							smiley);
					int px = CommonUtils.dipToPx(context, 20);
					drawable.setBounds(0, 0, px, px);
					ImageSpan span = new ImageSpan(drawable);
					cc.setSpan(span, matcher.start(), matcher.end(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} catch (Exception e) {
				}
			}
		}
		return cc;
	}

	/**
	 * Skips the empty check and uses each drawable at the size ImageSpan gives it.
	 */
	public CharSequence buildSmileyTextFast(CharSequence cs) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(cs);
		Matcher m = smileyPattern.matcher(cs);
		while (m.find()) {
			Integer smiley = smileyIdMap.get(m.group());
			ImageSpan span = new ImageSpan(context, smiley);
			ssb.setSpan(span,
					m.start(),
					m.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ssb;
	}
}
