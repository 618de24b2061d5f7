/*
 * Checks ChineseNumberFormat's conversion of ints and doubles into Chinese numerals, covering zero
 * handling, the 万 unit and per-digit fractions.
 */
package com.lorvador.bemyteacher.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The numerals the order totals and voucher labels are written in. */
public class ChineseNumberFormatTest {

	@Test
	public void zerosInsideANumberAreWrittenOnceAndAtItsEndNotAtAll() {
		assertEquals("一百六十", ChineseNumberFormat.intToChinese(160));
		// 10 is written with a leading 一, as 一十, and is not shortened to 十.
		assertEquals("一十", ChineseNumberFormat.intToChinese(10));
		assertEquals("一百零五", ChineseNumberFormat.intToChinese(105));
	}

	@Test
	public void tenThousandsAndFractionDigitsKeepTheirPlaces() {
		assertEquals("一十五万", ChineseNumberFormat.intToChinese(150000));
		assertEquals("一十二.零五", ChineseNumberFormat.doubleToChinese(12.05));
		// 0.1 + 0.2 as a double is 0.30000000000000004, and each fraction digit of it is spelled
		// out in turn.
		assertEquals("零.三零零零零零零零零零零零零零零零四", ChineseNumberFormat.doubleToChinese(0.1 + 0.2));
	}
}
