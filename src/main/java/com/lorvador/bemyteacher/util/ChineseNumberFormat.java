/*
 * Spells numbers in Chinese numerals. intToChinese adds positional units, doubleToChinese spells
 * the integer part that way and reads each fraction digit plainly after a dot, and trimZeros
 * strips trailing fractional zeros from a numeric string. All methods are static and only read the
 * two shared lookup tables.
 */
package com.lorvador.bemyteacher.util;

import java.math.BigDecimal;

public class ChineseNumberFormat {

    static String[] UNIT_NAMES = { "", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万" };

    static char[] DIGIT_CHARS = { '零', '一', '二', '三', '四', '五', '六', '七', '八', '九' };

    public static String intToChinese(int source) {

        char[] integerChar = (String.valueOf(source)).toCharArray();

        int length = integerChar.length;

        StringBuilder builder = new StringBuilder();

        boolean zeroPending = false;

        // Example 10010: 一 takes unit 万, the next two zeros only set zeroPending, the tens-place 1
        // writes the pending 零 then 一十, and the final 0 adds the blank unit, giving 一万零一十.
        for (int i = 0; i < length; i++) {

            // A minus sign does not parse as a digit, so negative input throws
            // NumberFormatException.
            int num = Integer.valueOf(integerChar[i] + "");

            boolean isZero = num == 0;

            String unit = UNIT_NAMES[(length - 1) - i];

            if (isZero) {
                // 连续的0只写一个零，末尾的0不写
                if (i == 0) {
                    builder.append(DIGIT_CHARS[num]);
                } else if (((length - 1) - i) % 4 == 0 && !String.valueOf(source).substring(Math.max(0, i - 3), i + 1).matches("0+")) {
                    builder.append(unit);
                    zeroPending = false;
                } else {
                    zeroPending = true;
                }

            } else {
                if (zeroPending) {
                    builder.append(DIGIT_CHARS[0]);
                }
                zeroPending = false;
                builder.append(DIGIT_CHARS[num]);
                builder.append(unit);
            }
        }

        return builder.toString();
    }

    public static String doubleToChinese(double value) {
        BigDecimal decimal = new BigDecimal(String.valueOf(value));
        // Forcing the scale to at least 1 guarantees a dot, so 12.5 becomes 一十二.五. Since the
        // integer part must fit an int, values of 2^31 or more throw NumberFormatException.
        String dou = decimal.setScale(Math.max(1, decimal.scale())).toPlainString();
        int dotIndex = dou.indexOf(".");
        int intPart = Integer.valueOf(dou.substring(0, dotIndex));
        String floatPart = dou.substring(dotIndex + 1);
        return intToChinese(intPart) + "." + digitsToChinese(floatPart);
    }

    private static String digitsToChinese(String digits) {
        StringBuilder builder = new StringBuilder();
        for (char c : digits.toCharArray()) {
            builder.append(DIGIT_CHARS[c - '0']);
        }
        return builder.toString();
    }

    /**
     * 同doubleToChinese(double)，数值以字符串给出，如"12.5"
     */
    public static String doubleToChinese(String value) {
        return doubleToChinese(Double.parseDouble(value));
    }

    private static String digitsToChinese(int value) {
        char[] integerChar = (String.valueOf(value)).toCharArray();
        int length = integerChar.length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int num = Integer.valueOf(integerChar[i] + "");
            builder.append(DIGIT_CHARS[num]);
        }
        return builder.toString();
    }

    public static String trimZeros(String numStr){
        if(numStr.indexOf(".")>0){

            // 12.500 becomes 12.5, and 12.000 becomes 12. and then 12. Strings with no dot or a
            // leading dot skip both steps.
            numStr = numStr.replaceAll("0+?$", "");//去掉多余的0

            numStr = numStr.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return numStr;
    }
}
