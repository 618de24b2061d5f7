package com.lorvador.bemyteacher.util;

public class ChineseNumberFormat {

    static String[] UNIT_NAMES = { "", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿" };

    static char[] DIGIT_CHARS = { '零', '一', '二', '三', '四', '五', '六', '七', '八', '九' };

    public static String intToChinese(int source) {

        char[] integerChar = (String.valueOf(source)).toCharArray();

        int length = integerChar.length;

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < length; i++) {

            int num = Integer.valueOf(integerChar[i] + "");

            boolean isZero = num == 0;

            String unit = UNIT_NAMES[(length - 1) - i];

            if (isZero) {
                // 连续的0只写一个零，末尾的0不写
                if (i == 0 || ('0' != integerChar[i - 1] && !String.valueOf(source).substring(i).matches("0+"))) {
                    builder.append(DIGIT_CHARS[num]);
                }

            } else {
                builder.append(DIGIT_CHARS[num]);
                builder.append(unit);
            }
        }

        return builder.toString();
    }

    public static String doubleToChinese(double value) {
        String dou = String.valueOf(value);
        int dotIndex = dou.indexOf(".");
        int intPart = Integer.valueOf(dou.substring(0, dotIndex));
        int floatPart = Integer.valueOf(dou.substring(dotIndex + 1));
        return intToChinese(intPart) + "." + digitsToChinese(floatPart);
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

            numStr = numStr.replaceAll("0+?$", "");//去掉多余的0

            numStr = numStr.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return numStr;
    }
}
