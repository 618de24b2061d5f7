/*
 * Lazily created singleton that turns text into lowercase pinyin without tones, using a fixed
 * table of seventeen characters. Characters outside the table are copied unchanged.
 */
package com.lorvador.bemyteacher.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 城市名转拼音，用于城市列表按首字母排序。
 * 项目没有拼音库：这里只有一张小表，收了本地字典（res/raw/dictionary.txt）中开通城市名用到的汉字；
 * 表外的汉字原样保留（列表中排到“#”下）。
 */
public class PinyinUtil {

	private static PinyinUtil instance = null;

	/**
	 * Maps each single character to its syllable; it is filled once in the constructor.
	 */
	private final Map<Character, String> table = new HashMap<Character, String>();

	private PinyinUtil() {
		String[][] pairs = {
				{ "杭", "hang" }, { "州", "zhou" }, { "宁", "ning" }, { "波", "bo" },
				{ "温", "wen" }, { "绍", "shao" }, { "兴", "xing" }, { "北", "bei" },
				{ "京", "jing" }, { "上", "shang" }, { "海", "hai" }, { "南", "nan" },
				{ "苏", "su" }, { "广", "guang" }, { "深", "shen" }, { "圳", "zhen" },
				{ "市", "shi" } };
		for (String[] pair : pairs) {
			// The key is the only character of the first string in each pair.
			table.put(pair[0].charAt(0), pair[1]);
		}
	}

	/**
	 * synchronized so that concurrent first calls build only one instance.
	 */
	public static synchronized PinyinUtil getInstance() {
		if (instance == null) {
			instance = new PinyinUtil();
		}
		return instance;
	}

	/**
	 * @return text的拼音（小写，不带声调，字与字之间不分隔）；text为null时为""
	 */
	public String getPinyin(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			String pinyin = table.get(c);
			// Syllables are joined with no separator: 杭州市 gives "hangzhoushi", while 厦门 stays 厦门
			// because neither character is in the table.
			sb.append(pinyin != null ? pinyin : String.valueOf(c));
		}
		return sb.toString();
	}
}
