/*
 * Holds integer identifiers for resources, sorted into nested classes by kind: strings, colors,
 * layouts, view ids, drawables, menus, dimensions, raw files and one bool. Each value packs a
 * group code in its upper 16 bits and an entry index in its lower 16 bits, and the hex suffix of a
 * field name matches that lower half, as the worked numbers in each group show. The top byte is
 * 0x7F in all nine groups, and the next byte differs from group to group. The fields are static
 * final int values set by literals, so Java treats them as compile-time constants: they can serve
 * as switch case labels, and they are copied into every class that reads them. There are no
 * methods and no mutable state; callers only read the fields.
 */
package com.c;

// Field names carry the entry index of each resource id in hex.
public final class AppResourceIds {

    /**
     * String ids share the upper half 0x7F08, so the group base is 2131230720 (0x7F080000) and
     * each field equals that base plus its suffix. The fields are not declared in numeric order.
     * The 117 suffixes run from 0000 to 0074 with none missing, because 0x74 is 116 and 0 through
     * 116 is exactly 117 values.
     */
    public static final class StringResources {
        /**
         * Worked check of the naming rule: 2131230735 − 2131230720 = 15, which is 0x000F, the
         * suffix in the name.
         */
        public static final int string_000f = 2131230735;
        /**
         * 2131230820 − 2131230720 = 100 = 0x64, so a field declared early can still hold a high
         * entry index.
         */
        public static final int string_0064 = 2131230820;
        public static final int string_0032 = 2131230770;
        public static final int string_0033 = 2131230771;
        public static final int string_0063 = 2131230819;
        public static final int string_0036 = 2131230774;
        public static final int string_0066 = 2131230822;
        public static final int string_0022 = 2131230754;
        public static final int string_0041 = 2131230785;
        public static final int string_0040 = 2131230784;
        public static final int string_003c = 2131230780;
        public static final int string_003b = 2131230779;
        public static final int string_003a = 2131230778;
        public static final int string_0035 = 2131230773;
        public static final int string_0031 = 2131230769;
        public static final int string_0037 = 2131230775;
        public static final int string_0065 = 2131230821;
        public static final int string_0067 = 2131230823;
        public static final int string_003f = 2131230783;
        public static final int string_0060 = 2131230816;
        public static final int string_0043 = 2131230787;
        public static final int string_0042 = 2131230786;
        public static final int string_0047 = 2131230791;
        public static final int string_005d = 2131230813;
        public static final int string_0048 = 2131230792;
        public static final int string_0021 = 2131230753;
        /**
         * The lower half is zero here, so this value equals the group base itself, yet the whole
         * int is still far from 0 because the upper half is set.
         */
        public static final int string_0000 = 2131230720;
        public static final int string_005e = 2131230814;
        public static final int string_0038 = 2131230776;
        public static final int string_0039 = 2131230777;
        public static final int string_003d = 2131230781;
        public static final int string_003e = 2131230782;
        public static final int string_006f = 2131230831;
        public static final int string_006e = 2131230830;
        /**
         * 2131230832 − 2131230720 = 112 = 0x70; only 0071 through 0074 lie above it in this group.
         */
        public static final int string_0070 = 2131230832;
        public static final int string_006d = 2131230829;
        public static final int string_0073 = 2131230835;
        public static final int string_0072 = 2131230834;
        /**
         * Highest string entry: 2131230836 − 2131230720 = 116 = 0x74. Adding a string with the
         * next index would give 2131230837 and a suffix of 0075.
         */
        public static final int string_0074 = 2131230836;
        public static final int string_0071 = 2131230833;
        public static final int string_0012 = 2131230738;
        public static final int string_0011 = 2131230737;
        public static final int string_0068 = 2131230824;
        public static final int string_0006 = 2131230726;
        public static final int string_0002 = 2131230722;
        public static final int string_0005 = 2131230725;
        public static final int string_0001 = 2131230721;
        public static final int string_0003 = 2131230723;
        public static final int string_0004 = 2131230724;
        public static final int string_0007 = 2131230727;
        public static final int string_0010 = 2131230736;
        public static final int string_000e = 2131230734;
        public static final int string_000c = 2131230732;
        public static final int string_000b = 2131230731;
        public static final int string_000d = 2131230733;
        public static final int string_0015 = 2131230741;
        public static final int string_0017 = 2131230743;
        public static final int string_0016 = 2131230742;
        public static final int string_0014 = 2131230740;
        public static final int string_0013 = 2131230739;
        public static final int string_0008 = 2131230728;
        public static final int string_0009 = 2131230729;
        public static final int string_000a = 2131230730;
        public static final int string_001a = 2131230746;
        public static final int string_0019 = 2131230745;
        public static final int string_001b = 2131230747;
        public static final int string_0018 = 2131230744;
        public static final int string_001e = 2131230750;
        public static final int string_001d = 2131230749;
        public static final int string_001f = 2131230751;
        public static final int string_001c = 2131230748;
        public static final int string_0025 = 2131230757;
        public static final int string_0024 = 2131230756;
        public static final int string_0026 = 2131230758;
        public static final int string_0023 = 2131230755;
        public static final int string_0029 = 2131230761;
        public static final int string_0028 = 2131230760;
        public static final int string_0027 = 2131230759;
        public static final int string_002c = 2131230764;
        public static final int string_002b = 2131230763;
        public static final int string_002a = 2131230762;
        public static final int string_002d = 2131230765;
        public static final int string_002f = 2131230767;
        public static final int string_002e = 2131230766;
        public static final int string_0030 = 2131230768;
        public static final int string_006b = 2131230827;
        public static final int string_006a = 2131230826;
        public static final int string_006c = 2131230828;
        public static final int string_0069 = 2131230825;
        public static final int string_0061 = 2131230817;
        public static final int string_0020 = 2131230752;
        public static final int string_0057 = 2131230807;
        public static final int string_0046 = 2131230790;
        public static final int string_005a = 2131230810;
        public static final int string_005b = 2131230811;
        public static final int string_005c = 2131230812;
        public static final int string_0059 = 2131230809;
        public static final int string_0058 = 2131230808;
        public static final int string_004a = 2131230794;
        public static final int string_004d = 2131230797;
        public static final int string_004b = 2131230795;
        public static final int string_004c = 2131230796;
        public static final int string_0045 = 2131230789;
        public static final int string_0044 = 2131230788;
        public static final int string_0049 = 2131230793;
        public static final int string_004e = 2131230798;
        public static final int string_0056 = 2131230806;
        public static final int string_0053 = 2131230803;
        public static final int string_0054 = 2131230804;
        public static final int string_0055 = 2131230805;
        public static final int string_0062 = 2131230818;
        public static final int string_004f = 2131230799;
        public static final int string_0050 = 2131230800;
        public static final int string_0051 = 2131230801;
        public static final int string_0052 = 2131230802;
        public static final int string_005f = 2131230815;
        /**
         * Declared last but not highest: 2131230772 − 2131230720 = 52 = 0x34, so the source order
         * says nothing about entry order.
         */
        public static final int string_0034 = 2131230772;
    }

    /**
     * Color ids share the upper half 0x7F0B, so the group base is 2131427328 (0x7F0B0000); no
     * field holds that value, since entry 0 has no name here. The entries are sparse: 0x0161,
     * 0x0230 and 0x02DA stand apart, and most of the rest lie between 0x0305 and 0x03B5. Two
     * fields near the end carry descriptive names instead of hex suffixes, so the name-to-index
     * rule holds only for the fields that start with color_.
     */
    public static final class ColorResources {
        /**
         * Worked check: 2131428164 − 2131427328 = 836, and 836 is 3·256 + 4·16 + 4, which is
         * 0x344.
         */
        public static final int color_0344 = 2131428164;
        public static final int color_0354 = 2131428180;
        public static final int color_0336 = 2131428150;
        public static final int color_0338 = 2131428152;
        public static final int color_0337 = 2131428151;
        public static final int color_0335 = 2131428149;
        /**
         * 2131428263 − 2131427328 = 935 = 0x3A7; fields in the 0x3A0 range appear in several
         * scattered places in this list.
         */
        public static final int color_03a7 = 2131428263;
        public static final int color_0385 = 2131428229;
        public static final int color_0386 = 2131428230;
        public static final int color_03ae = 2131428270;
        public static final int color_03ad = 2131428269;
        public static final int color_03ab = 2131428267;
        public static final int color_03ac = 2131428268;
        public static final int color_036a = 2131428202;
        public static final int color_036b = 2131428203;
        public static final int color_03b3 = 2131428275;
        public static final int color_0370 = 2131428208;
        public static final int color_0340 = 2131428160;
        public static final int color_0341 = 2131428161;
        public static final int color_0382 = 2131428226;
        public static final int color_0388 = 2131428232;
        public static final int color_0389 = 2131428233;
        public static final int color_0383 = 2131428227;
        public static final int color_0384 = 2131428228;
        public static final int color_0381 = 2131428225;
        public static final int color_038a = 2131428234;
        public static final int color_038b = 2131428235;
        public static final int color_0364 = 2131428196;
        public static final int color_0368 = 2131428200;
        public static final int color_0373 = 2131428211;
        public static final int color_0374 = 2131428212;
        public static final int color_036d = 2131428205;
        public static final int color_0372 = 2131428210;
        public static final int color_036e = 2131428206;
        /**
         * Highest color entry: 2131428277 − 2131427328 = 949, which is 3·256 + 11·16 + 5 = 0x3B5.
         */
        public static final int color_03b5 = 2131428277;
        public static final int color_0379 = 2131428217;
        public static final int color_0378 = 2131428216;
        public static final int color_037e = 2131428222;
        public static final int color_037f = 2131428223;
        public static final int color_038f = 2131428239;
        public static final int color_037c = 2131428220;
        public static final int color_033b = 2131428155;
        public static final int color_033d = 2131428157;
        public static final int color_033c = 2131428156;
        public static final int color_0342 = 2131428162;
        public static final int color_03a9 = 2131428265;
        public static final int color_03b2 = 2131428274;
        public static final int color_036c = 2131428204;
        public static final int color_0346 = 2131428166;
        public static final int color_034a = 2131428170;
        public static final int color_0347 = 2131428167;
        public static final int color_0348 = 2131428168;
        public static final int color_0371 = 2131428209;
        public static final int color_0376 = 2131428214;
        public static final int color_033a = 2131428154;
        public static final int color_0358 = 2131428184;
        public static final int color_033e = 2131428158;
        public static final int color_03a0 = 2131428256;
        public static final int color_03a1 = 2131428257;
        public static final int color_03a2 = 2131428258;
        public static final int color_03a5 = 2131428261;
        public static final int color_03a6 = 2131428262;
        public static final int color_03a3 = 2131428259;
        public static final int color_03a4 = 2131428260;
        public static final int color_03aa = 2131428266;
        public static final int color_037d = 2131428221;
        public static final int color_03b4 = 2131428276;
        public static final int color_03a8 = 2131428264;
        public static final int color_034e = 2131428174;
        public static final int color_0377 = 2131428215;
        /**
         * 2131427888 − 2131427328 = 560 = 0x230, about two hundred entries below the main run,
         * which starts at 0x305.
         */
        public static final int color_0230 = 2131427888;
        public static final int color_0397 = 2131428247;
        public static final int color_0387 = 2131428231;
        public static final int color_0357 = 2131428183;
        public static final int color_037b = 2131428219;
        public static final int color_037a = 2131428218;
        public static final int color_03af = 2131428271;
        public static final int color_0391 = 2131428241;
        public static final int color_038e = 2131428238;
        public static final int color_034b = 2131428171;
        public static final int color_03b1 = 2131428273;
        public static final int color_0395 = 2131428245;
        public static final int color_033f = 2131428159;
        public static final int color_0390 = 2131428240;
        public static final int color_0392 = 2131428242;
        public static final int color_0394 = 2131428244;
        public static final int color_0393 = 2131428243;
        public static final int color_038c = 2131428236;
        public static final int color_038d = 2131428237;
        public static final int color_03b0 = 2131428272;
        public static final int color_0396 = 2131428246;
        public static final int color_039c = 2131428252;
        public static final int color_039d = 2131428253;
        public static final int color_039e = 2131428254;
        public static final int color_039f = 2131428255;
        /**
         * 2131428148 − 2131427328 = 820 = 0x334, among the lower entries of the main 0x3xx run.
         */
        public static final int color_0334 = 2131428148;
        public static final int color_036f = 2131428207;
        /**
         * This field and the ones that follow with suffixes 0305 through 0312 form the bottom of
         * the main run: 2131428106 − 2131427328 = 778 = 0x30A.
         */
        public static final int color_030a = 2131428106;
        public static final int color_0312 = 2131428114;
        public static final int color_0309 = 2131428105;
        public static final int color_0308 = 2131428104;
        public static final int color_0375 = 2131428213;
        /**
         * 2131428058 − 2131427328 = 730, which is 2·256 + 13·16 + 10 = 0x2DA, between the isolated
         * 0x230 and the run that starts at 0x305.
         */
        public static final int color_02da = 2131428058;
        public static final int color_030c = 2131428108;
        public static final int color_030d = 2131428109;
        public static final int color_030e = 2131428110;
        public static final int color_030f = 2131428111;
        public static final int color_0310 = 2131428112;
        public static final int color_0380 = 2131428224;
        public static final int color_0399 = 2131428249;
        public static final int color_0398 = 2131428248;
        public static final int color_039a = 2131428250;
        public static final int color_039b = 2131428251;
        /**
         * Lowest entry of the main run: 2131428101 − 2131427328 = 773 = 0x305.
         */
        public static final int color_0305 = 2131428101;
        public static final int color_0306 = 2131428102;
        public static final int color_0355 = 2131428181;
        public static final int color_0353 = 2131428179;
        public static final int color_0311 = 2131428113;
        public static final int color_0356 = 2131428182;
        /**
         * Lowest color entry: 2131427681 − 2131427328 = 353, which is 256 + 6·16 + 1 = 0x161.
         */
        public static final int color_0161 = 2131427681;
        public static final int color_0307 = 2131428103;
        public static final int color_0345 = 2131428165;
        public static final int color_0349 = 2131428169;
        public static final int color_035f = 2131428191;
        public static final int color_035e = 2131428190;
        public static final int color_035d = 2131428189;
        public static final int color_035c = 2131428188;
        public static final int color_034c = 2131428172;
        public static final int color_034d = 2131428173;
        /**
         * 2131428176 − 2131427328 = 848 = 0x350. The next two entries, 0x351 and 0x352, have no
         * color_ field and are held by the two descriptively named fields below.
         */
        public static final int color_0350 = 2131428176;
        public static final int color_0365 = 2131428197;
        public static final int color_034f = 2131428175;
        public static final int color_030b = 2131428107;
        public static final int color_0359 = 2131428185;
        public static final int color_035b = 2131428187;
        public static final int color_035a = 2131428186;
        public static final int color_0339 = 2131428153;
        public static final int color_0362 = 2131428194;
        public static final int color_0360 = 2131428192;
        public static final int color_0361 = 2131428193;
        /**
         * Its name carries no hex suffix, but its value follows the same packing: 2131428177 −
         * 2131427328 = 849 = 0x351. A search for color_0351 finds nothing, so code that needs this
         * entry must use this name.
         */
        public static final int d_yellowish_brown_c_0 = 2131428177;
        /**
         * 2131428178 − 2131427328 = 850 = 0x352, one above the previous field; together the two
         * fill the gap between color_0350 and color_0353.
         */
        public static final int d_carnation_pink_c_1 = 2131428178;
        public static final int color_0343 = 2131428163;
        public static final int color_0363 = 2131428195;
        public static final int color_0367 = 2131428199;
        public static final int color_0369 = 2131428201;
        /**
         * 2131428198 − 2131427328 = 870 = 0x366; like the other groups, this one ends on an entry
         * that is not its highest.
         */
        public static final int color_0366 = 2131428198;
    }

    /**
     * Layout ids share the upper half 0x7F03, so the group base is 2130903040 (0x7F030000). The
     * entries are 0x00A5, 0x00A6 and then 0x00AE through 0x00CF, so 0x00A7 through 0x00AD have no
     * field here. The last run of the group, 0x00C6 through 0x00CF, is declared first.
     */
    public static final class LayoutResources {
        /**
         * Worked check: 2130903238 − 2130903040 = 198, which is 12·16 + 6 = 0xC6.
         */
        public static final int layout_00c6 = 2130903238;
        public static final int layout_00c7 = 2130903239;
        public static final int layout_00c8 = 2130903240;
        public static final int layout_00c9 = 2130903241;
        public static final int layout_00ca = 2130903242;
        public static final int layout_00cb = 2130903243;
        public static final int layout_00cc = 2130903244;
        public static final int layout_00cd = 2130903245;
        public static final int layout_00ce = 2130903246;
        /**
         * Highest layout entry: 2130903247 − 2130903040 = 207 = 0xCF.
         */
        public static final int layout_00cf = 2130903247;
        /**
         * Lowest layout entry: 2130903205 − 2130903040 = 165 = 0xA5.
         */
        public static final int layout_00a5 = 2130903205;
        public static final int layout_00a6 = 2130903206;
        /**
         * 2130903214 − 2130903040 = 174 = 0xAE. The step from the previous value, 166, is eight,
         * which leaves seven unused indexes from 0xA7 to 0xAD.
         */
        public static final int layout_00ae = 2130903214;
        public static final int layout_00af = 2130903215;
        public static final int layout_00b0 = 2130903216;
        public static final int layout_00b1 = 2130903217;
        public static final int layout_00b2 = 2130903218;
        public static final int layout_00b3 = 2130903219;
        public static final int layout_00b4 = 2130903220;
        public static final int layout_00b5 = 2130903221;
        public static final int layout_00b6 = 2130903222;
        public static final int layout_00b7 = 2130903223;
        public static final int layout_00b8 = 2130903224;
        public static final int layout_00b9 = 2130903225;
        public static final int layout_00ba = 2130903226;
        public static final int layout_00bb = 2130903227;
        public static final int layout_00bc = 2130903228;
        public static final int layout_00bd = 2130903229;
        public static final int layout_00be = 2130903230;
        public static final int layout_00bf = 2130903231;
        public static final int layout_00c0 = 2130903232;
        public static final int layout_00c1 = 2130903233;
        public static final int layout_00c2 = 2130903234;
        public static final int layout_00c3 = 2130903235;
        public static final int layout_00c4 = 2130903236;
        /**
         * 2130903237 − 2130903040 = 197 = 0xC5, one below layout_00c6 at the top of the list, so
         * the two runs meet with no gap.
         */
        public static final int layout_00c5 = 2130903237;
    }

    /**
     * View ids share the upper half 0x7F06; id_0000 holds the group base 2131099648 (0x7F060000).
     * The 19 fields cover entries 0x00 through 0x12 with none missing, declared out of order.
     */
    public static final class IdResources {
        public static final int id_0004 = 2131099652;
        /**
         * Worked check: 2131099663 − 2131099648 = 15 = 0x0F.
         */
        public static final int id_000f = 2131099663;
        public static final int id_0001 = 2131099649;
        public static final int id_0003 = 2131099651;
        public static final int id_0000 = 2131099648;
        public static final int id_0002 = 2131099650;
        public static final int id_0007 = 2131099655;
        public static final int id_0008 = 2131099656;
        public static final int id_0006 = 2131099654;
        public static final int id_000c = 2131099660;
        public static final int id_000b = 2131099659;
        public static final int id_0010 = 2131099664;
        /**
         * Highest id entry: 2131099666 − 2131099648 = 18 = 0x12.
         */
        public static final int id_0012 = 2131099666;
        public static final int id_0011 = 2131099665;
        public static final int id_000a = 2131099658;
        public static final int id_0009 = 2131099657;
        public static final int id_000d = 2131099661;
        public static final int id_0005 = 2131099653;
        public static final int id_000e = 2131099662;
    }

    /**
     * Drawable ids share the upper half 0x7F02, so the group base is 2130837504 (0x7F020000).
     * Unlike most groups here, the fields are declared in ascending order. They form two runs:
     * eight entries from 0x01D3 to 0x01DA and 138 entries from 0x022A to 0x02B3.
     */
    public static final class DrawableResources {
        /**
         * Worked check: 2130837971 − 2130837504 = 467, which is 256 + 13·16 + 3 = 0x1D3, the
         * lowest drawable entry.
         */
        public static final int drawable_01d3 = 2130837971;
        public static final int drawable_01d4 = 2130837972;
        public static final int drawable_01d5 = 2130837973;
        public static final int drawable_01d6 = 2130837974;
        public static final int drawable_01d7 = 2130837975;
        public static final int drawable_01d8 = 2130837976;
        public static final int drawable_01d9 = 2130837977;
        /**
         * End of the first run: 2130837978 − 2130837504 = 474 = 0x1DA.
         */
        public static final int drawable_01da = 2130837978;
        /**
         * Start of the second run: 2130838058 − 2130837504 = 554 = 0x22A. Entries 475 through 553,
         * which is 79 indexes, have no field in this class.
         */
        public static final int drawable_022a = 2130838058;
        public static final int drawable_022b = 2130838059;
        public static final int drawable_022c = 2130838060;
        public static final int drawable_022d = 2130838061;
        public static final int drawable_022e = 2130838062;
        public static final int drawable_022f = 2130838063;
        public static final int drawable_0230 = 2130838064;
        public static final int drawable_0231 = 2130838065;
        public static final int drawable_0232 = 2130838066;
        public static final int drawable_0233 = 2130838067;
        public static final int drawable_0234 = 2130838068;
        public static final int drawable_0235 = 2130838069;
        public static final int drawable_0236 = 2130838070;
        public static final int drawable_0237 = 2130838071;
        public static final int drawable_0238 = 2130838072;
        public static final int drawable_0239 = 2130838073;
        public static final int drawable_023a = 2130838074;
        public static final int drawable_023b = 2130838075;
        public static final int drawable_023c = 2130838076;
        public static final int drawable_023d = 2130838077;
        public static final int drawable_023e = 2130838078;
        public static final int drawable_023f = 2130838079;
        public static final int drawable_0240 = 2130838080;
        public static final int drawable_0241 = 2130838081;
        public static final int drawable_0242 = 2130838082;
        public static final int drawable_0243 = 2130838083;
        public static final int drawable_0244 = 2130838084;
        public static final int drawable_0245 = 2130838085;
        public static final int drawable_0246 = 2130838086;
        public static final int drawable_0247 = 2130838087;
        public static final int drawable_0248 = 2130838088;
        public static final int drawable_0249 = 2130838089;
        public static final int drawable_024a = 2130838090;
        public static final int drawable_024b = 2130838091;
        public static final int drawable_024c = 2130838092;
        public static final int drawable_024d = 2130838093;
        public static final int drawable_024e = 2130838094;
        public static final int drawable_024f = 2130838095;
        public static final int drawable_0250 = 2130838096;
        public static final int drawable_0251 = 2130838097;
        public static final int drawable_0252 = 2130838098;
        public static final int drawable_0253 = 2130838099;
        public static final int drawable_0254 = 2130838100;
        public static final int drawable_0255 = 2130838101;
        public static final int drawable_0256 = 2130838102;
        public static final int drawable_0257 = 2130838103;
        public static final int drawable_0258 = 2130838104;
        public static final int drawable_0259 = 2130838105;
        public static final int drawable_025a = 2130838106;
        public static final int drawable_025b = 2130838107;
        public static final int drawable_025c = 2130838108;
        public static final int drawable_025d = 2130838109;
        public static final int drawable_025e = 2130838110;
        /**
         * 2130838111 − 2130837504 = 607 = 0x25F; the values step by one from line to line, so
         * index and position in the run stay in lockstep.
         */
        public static final int drawable_025f = 2130838111;
        public static final int drawable_0260 = 2130838112;
        public static final int drawable_0261 = 2130838113;
        public static final int drawable_0262 = 2130838114;
        public static final int drawable_0263 = 2130838115;
        public static final int drawable_0264 = 2130838116;
        public static final int drawable_0265 = 2130838117;
        public static final int drawable_0266 = 2130838118;
        public static final int drawable_0267 = 2130838119;
        public static final int drawable_0268 = 2130838120;
        public static final int drawable_0269 = 2130838121;
        public static final int drawable_026a = 2130838122;
        public static final int drawable_026b = 2130838123;
        public static final int drawable_026c = 2130838124;
        public static final int drawable_026d = 2130838125;
        public static final int drawable_026e = 2130838126;
        public static final int drawable_026f = 2130838127;
        public static final int drawable_0270 = 2130838128;
        public static final int drawable_0271 = 2130838129;
        public static final int drawable_0272 = 2130838130;
        public static final int drawable_0273 = 2130838131;
        public static final int drawable_0274 = 2130838132;
        public static final int drawable_0275 = 2130838133;
        public static final int drawable_0276 = 2130838134;
        public static final int drawable_0277 = 2130838135;
        public static final int drawable_0278 = 2130838136;
        public static final int drawable_0279 = 2130838137;
        public static final int drawable_027a = 2130838138;
        public static final int drawable_027b = 2130838139;
        public static final int drawable_027c = 2130838140;
        public static final int drawable_027d = 2130838141;
        public static final int drawable_027e = 2130838142;
        public static final int drawable_027f = 2130838143;
        public static final int drawable_0280 = 2130838144;
        public static final int drawable_0281 = 2130838145;
        public static final int drawable_0282 = 2130838146;
        public static final int drawable_0283 = 2130838147;
        public static final int drawable_0284 = 2130838148;
        public static final int drawable_0285 = 2130838149;
        public static final int drawable_0286 = 2130838150;
        public static final int drawable_0287 = 2130838151;
        public static final int drawable_0288 = 2130838152;
        public static final int drawable_0289 = 2130838153;
        public static final int drawable_028a = 2130838154;
        public static final int drawable_028b = 2130838155;
        public static final int drawable_028c = 2130838156;
        public static final int drawable_028d = 2130838157;
        public static final int drawable_028e = 2130838158;
        public static final int drawable_028f = 2130838159;
        public static final int drawable_0290 = 2130838160;
        public static final int drawable_0291 = 2130838161;
        public static final int drawable_0292 = 2130838162;
        public static final int drawable_0293 = 2130838163;
        public static final int drawable_0294 = 2130838164;
        public static final int drawable_0295 = 2130838165;
        public static final int drawable_0296 = 2130838166;
        public static final int drawable_0297 = 2130838167;
        public static final int drawable_0298 = 2130838168;
        public static final int drawable_0299 = 2130838169;
        public static final int drawable_029a = 2130838170;
        public static final int drawable_029b = 2130838171;
        public static final int drawable_029c = 2130838172;
        public static final int drawable_029d = 2130838173;
        public static final int drawable_029e = 2130838174;
        public static final int drawable_029f = 2130838175;
        public static final int drawable_02a0 = 2130838176;
        public static final int drawable_02a1 = 2130838177;
        public static final int drawable_02a2 = 2130838178;
        public static final int drawable_02a3 = 2130838179;
        public static final int drawable_02a4 = 2130838180;
        public static final int drawable_02a5 = 2130838181;
        public static final int drawable_02a6 = 2130838182;
        public static final int drawable_02a7 = 2130838183;
        public static final int drawable_02a8 = 2130838184;
        public static final int drawable_02a9 = 2130838185;
        public static final int drawable_02aa = 2130838186;
        public static final int drawable_02ab = 2130838187;
        public static final int drawable_02ac = 2130838188;
        public static final int drawable_02ad = 2130838189;
        public static final int drawable_02ae = 2130838190;
        public static final int drawable_02af = 2130838191;
        public static final int drawable_02b0 = 2130838192;
        public static final int drawable_02b1 = 2130838193;
        public static final int drawable_02b2 = 2130838194;
        /**
         * Highest drawable entry: 2130838195 − 2130837504 = 691 = 0x2B3. The second run holds 691
         * − 554 + 1 = 138 entries.
         */
        public static final int drawable_02b3 = 2130838195;
    }

    /**
     * Menu ids share the upper half 0x7F04, so the group base is 2130968576 (0x7F040000). There
     * are two runs of six: 0x0C through 0x11 and 0x1B through 0x20.
     */
    public static final class MenuResources {
        /**
         * Worked check: 2130968588 − 2130968576 = 12 = 0x0C, the lowest menu entry.
         */
        public static final int menu_000c = 2130968588;
        public static final int menu_000d = 2130968589;
        public static final int menu_000e = 2130968590;
        public static final int menu_000f = 2130968591;
        public static final int menu_0010 = 2130968592;
        public static final int menu_0011 = 2130968593;
        /**
         * 2130968603 − 2130968576 = 27 = 0x1B, so indexes 0x12 through 0x1A, nine values, lie
         * between the two runs.
         */
        public static final int menu_001b = 2130968603;
        public static final int menu_001c = 2130968604;
        public static final int menu_001d = 2130968605;
        public static final int menu_001e = 2130968606;
        public static final int menu_001f = 2130968607;
        /**
         * Highest menu entry: 2130968608 − 2130968576 = 32 = 0x20.
         */
        public static final int menu_0020 = 2130968608;
    }

    /**
     * Dimension ids share the upper half 0x7F07; dimen_0000 holds the group base 2131165184
     * (0x7F070000). The 13 fields cover entries 0x00 through 0x0C with none missing. Group codes
     * differ by whole steps of 65536 in the upper half; for example, 2131230720 for the first
     * string minus 2131165184 here is 65536, one group code apart. So the value alone tells which
     * group an id is in.
     */
    public static final class DimenResources {
        public static final int dimen_0001 = 2131165185;
        public static final int dimen_0000 = 2131165184;
        public static final int dimen_0004 = 2131165188;
        /**
         * Worked check: 2131165195 − 2131165184 = 11 = 0x0B.
         */
        public static final int dimen_000b = 2131165195;
        /**
         * Highest dimension entry: 2131165196 − 2131165184 = 12 = 0x0C.
         */
        public static final int dimen_000c = 2131165196;
        public static final int dimen_0003 = 2131165187;
        public static final int dimen_0002 = 2131165186;
        public static final int dimen_0007 = 2131165191;
        public static final int dimen_0008 = 2131165192;
        public static final int dimen_0005 = 2131165189;
        public static final int dimen_0006 = 2131165190;
        public static final int dimen_000a = 2131165194;
        public static final int dimen_0009 = 2131165193;
    }

    /**
     * Raw file ids share the upper half 0x7F09; raw_0000 holds the group base 2131296256
     * (0x7F090000), and the three fields follow it at +1 and +2.
     */
    public static final class RawResources {
        public static final int raw_0000 = 2131296256;
        public static final int raw_0001 = 2131296257;
        public static final int raw_0002 = 2131296258;
    }

    /**
     * Bool ids share the upper half 0x7F05, so the group base is 2131034112 (0x7F050000); this
     * class names only one entry of the group.
     */
    public static final class BoolResources {
        /**
         * 2131034116 − 2131034112 = 4, so entries 0 through 3 of this group have no field here.
         */
        public static final int bool_0004 = 2131034116;
    }
}
