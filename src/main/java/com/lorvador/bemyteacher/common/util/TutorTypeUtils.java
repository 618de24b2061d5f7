/*
 * Looks up dictionary entries through DictionarySerializableBeanDao and converts between their
 * codes, types and display contents. One group of methods reads the entries the DAO returns for
 * key 60L, a parallel group does the same for key 80L, and a third reads "other" entries through
 * getOtherByType and related DAO calls. The list loaders feed the merge and grouping methods.
 * getContentByCode and getCodeOrTypeByContent feed the methods that turn separator-joined code
 * strings into content strings and back. Many lookups catch every exception and return null, so
 * callers must expect null results.
 */
package com.lorvador.bemyteacher.common.util;

import android.content.Context;

import com.lorvador.bemyteacher.bean.infobean.TypeBean;
import com.lorvador.bemyteacher.database.DictionarySerializableBean;
import com.lorvador.bemyteacher.database.DictionarySerializableBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应字典管理
 */
public class TutorTypeUtils {

    // 字典类别代码
    public final String firstCode = "0001";
    /**
     * These category codes are instance fields, not static, so reading them needs a TutorTypeUtils
     * instance.
     */
    public final String secondCode = "0002";
    public final String thirdCode = "0003";
    public final String fourthCode = "0004";
    public final String fifthCode = "0005";
    public final String sixthCode = "0006";
    public final String seventhCode = "0007";

    /**
     * Shared by every lookup and obtained once in the constructor from
     * DictionarySerializableBeanDao.getInstance.
     */
    private DictionarySerializableBeanDao dictionaryDao;

    private Context context;

    public TutorTypeUtils(Context context) {
        this.context = context;
        dictionaryDao = DictionarySerializableBeanDao.getInstance(context);
    }

    /**
     * 合并默认数据内容
     *
     * @param contentStrings
     * @return 一维
     */
    public String[] mergeWithDefaultContents(String[] contentStrings) {
        String[] types;
        // Null or zero-length input returns just the defaults. Otherwise the defaults come first
        // and the caller's entries follow, so defaults {"A","B"} with input {"x","y"} give
        // {"A","B","x","y"}.
        if (null != contentStrings && !"".equals(contentStrings)
                &&  contentStrings.length != 0) {
            String[] defaultStrings = loadContents();
            types = new String[defaultStrings.length + contentStrings.length];
            // One pass fills both parts: indexes below defaultStrings.length copy defaults, and
            // later indexes are shifted back by that length into contentStrings.
            for (int i = 0; i < types.length; i++) {
                if (i >= defaultStrings.length) {
                    types[i] = contentStrings[i - defaultStrings.length];
                } else {
                    types[i] = defaultStrings[i];
                }
            }
        } else {
            types = loadContents();
        }
        return types;

    }

    /**
     * 默认数据之前插入
     *
     * @param contentString
     * @return 一维
     */
    public String[] prependDefaultContent(String contentString) {
        String[] types;
        // Only a non-null, non-empty string goes in front, so "X" with defaults {"A","B"} gives
        // {"X","A","B"}. Otherwise the defaults are returned alone.
        if (null != contentString && !"".equals(contentString)) {
            String[] defaultStrings = loadContents();
            types = new String[defaultStrings.length + 1];
            types[0] = contentString;
            for (int i = 1; i < types.length; i++) {
                types[i] = defaultStrings[i - 1];
            }
        } else {
            types = loadContents();
        }
        return types;

    }

    /**
     * 加载默认科目数据
     *
     * @return 一维
     */
    private String[] loadContents() {
        String[] contents;
        try {
            // Each entry the DAO returns for key 60L contributes its content, in list order. Any
            // exception gives null rather than an empty array.
            List<DictionarySerializableBean> beans = dictionaryDao
                    .get(Long.valueOf(60L));
            contents = new String[beans.size()];
            for (int i = 0; i < beans.size(); i++) {
                contents[i] = beans.get(i).getContent();
            }
        } catch (Exception e) {
            contents = null;
        }
        return contents;
    }

    /**
     * 加载科目类型数据
     *
     * @return 一维
     */
    public String[] loadTypes() {
        String[] types;
        try {
            // Same query and order as loadContents but reads each entry's type.
            // loadGroupedContents and loadGroupedCodes use these types to build their rows.
            List<DictionarySerializableBean> beans = dictionaryDao
                    .get(Long.valueOf(60L));
            types = new String[beans.size()];
            for (int i = 0; i < beans.size(); i++) {
                types[i] = beans.get(i).getType();
            }
        } catch (Exception e) {
            types = null;
        }
        return types;
    }

    /**
     * 根据类型获取数据
     *
     * @param type
     * @return 一维
     */
    public String[] getContentsByType(String type) {
        String[] contents;
        try {
            // A null type throws here and is caught, so it returns null just as an empty type
            // does.
            type = type.trim();
            if (null != type && !"".equals(type)) {
                List<DictionarySerializableBean> beans = dictionaryDao
                        .getType(type);
                contents = new String[beans.size()];
                for (int i = 0; i < contents.length; i++) {
                    contents[i] = beans.get(i).getContent();
                }
            } else {
                contents = null;
            }
        } catch (Exception e) {
            contents = null;
        }
        return contents;
    }

    /**
     *
     * @param codeType
     * @return 一维
     */
    public String[] getContentsByCodeOrType(String codeType) {
        String[] contents;
        try {
            // The argument is content text, not a type. It is first mapped through the 60L lookup
            // to its code, or to its type when the code is empty, and that value selects the
            // entries. A failed mapping returns null, and trimming that null throws, which is
            // caught and gives null.
            String type = getCodeOrTypeByContent(codeType.trim()).trim();
            if (null != type && !"".equals(type)) {
                List<DictionarySerializableBean> beans = dictionaryDao
                        .getType(type);
                contents = new String[beans.size()];
                for (int i = 0; i < contents.length; i++) {
                    contents[i] = beans.get(i).getContent();
                }
            } else {
                contents = null;
            }
        } catch (Exception e) {
            contents = null;
        }
        return contents;
    }

    /**
     * 加载类型数据
     *
     * @param contentString
     * @return 二维
     */
    public String[][] getGroupedContents(String contentString) {
        String[][] types;
        // Trimmed first so that a blank string counts as absent.
        contentString = null == contentString ? null : contentString.trim();
        if (null != contentString && !"".equals(contentString)) {
            // Each row gets contentString put in front, so rows {{"a","b"},{"c"}} with "All" give
            // {{"All","a","b"},{"All","c"}}. A null or blank contentString returns the rows
            // unchanged.
            String[][] defaultStrings = loadGroupedContents();
            types = new String[defaultStrings.length][];
            for (int i = 0; i < types.length; i++) {
                types[i] = new String[defaultStrings[i].length + 1];
                types[i][0] = contentString;
                for (int j = 1; j < types[i].length; j++) {
                    types[i][j] = defaultStrings[i][j - 1];
                }
            }

        } else {
            types = loadGroupedContents();
        }
        return types;
    }

    /**
     * 数据库读取二维数据
     *
     * @return 二维
     */
    private String[][] loadGroupedContents() {
        String[][] contents;
        try {
            // Row i holds the contents of the i-th type from loadTypes. If loadTypes returns null,
            // the length access throws and the whole result is null.
            String[] types = loadTypes();
            List<DictionarySerializableBean> beans;
            contents = new String[types.length][];
            for (int i = 0; i < types.length; i++) {
                beans = dictionaryDao.getType(types[i]);
                contents[i] = new String[beans.size()];
                for (int j = 0; j < beans.size(); j++) {
                    contents[i][j] = beans.get(j).getContent();
                }
            }
        } catch (Exception e) {
            contents = null;
        }
        return contents;
    }

    /**
     * 方式数据库获取二维 CODE
     *
     * @return 必须是二维
     */
    public String[][] loadGroupedCodes() {
        String[][] types;
        try {
            // Uses the same loops as loadGroupedContents but reads codes. So [i][j] here is the
            // code of the content at [i][j] there, as long as the DAO returns the same lists in
            // the same order.
            String[] loadTypes = loadTypes();
            List<DictionarySerializableBean> beans;
            types = new String[loadTypes.length][];

            for (int i = 0; i < loadTypes.length; i++) {
                beans = dictionaryDao.getType(loadTypes[i]);
                types[i] = new String[beans.size()];
                for (int j = 0; j < beans.size(); j++) {
                    types[i][j] = beans.get(j).getCode();
                }
            }
        } catch (Exception e) {
            types = null;
        }
        return types;
    }

    /**
     * 根据Code获取课程名称
     *
     * @param code
     * @return 字符串
     */
    public String getContentByCode(String code) {
        String content;
        code = null == code ? null : code.trim();
        // Null, blank, or the text "null" in any letter case (such as " NULL ", which trims and
        // lowercases to "null") all return the default label 全科.
        if (null != code && !"".equals(code)
                && !"null".equals(code.toLowerCase())) {
            content = null;
            try {
                // A four-character code is looked up by code alone, and any other length is looked
                // up under key 60L, so "0003" takes the first branch and "12" the second. A
                // missing entry throws on getContent, which is caught and leaves content null.
                if (4 == code.length()) {
                    content = dictionaryDao.get(code).getContent();
                } else {
                    content = dictionaryDao.get(Long.valueOf(60L),
                            code).getContent();
                }
            } catch (Exception e) {
            }
        } else {
            content = "全科";
        }
        return content;
    }

    /**
     * @param content
     * @return 根据教学内容类别code或type
     */
    public String getCodeOrTypeByContent(String content) {
        String type;
        try {
            // The (String, Long) argument order selects a different DAO overload from get(Long,
            // String) in getContentByCode. The code is preferred, and the type is used only when
            // the code is null or empty. A null argument or missing entry gives null.
            DictionarySerializableBean bean = dictionaryDao.get(content.trim(),
                    Long.valueOf(60L));
            type = bean.getCode();
            if (null == type || "".equals(type)) {
                type = bean.getType();
            }
        } catch (Exception e) {
            type = null;
        }
        return type;
    }

    public String getContentByKey(String key) {
        String content;
        key = null == key ? null : key.trim();
        // Same null, blank and "null" handling and the same 全科 default as getContentByCode, but
        // always a single lookup by key with no length rule.
        if (null != key && !"".equals(key) && !"null".equals(key.toLowerCase())) {
            content = null;
            try {
                content = dictionaryDao.get(key).getContent();
            } catch (Exception e) {
            }
        } else {
            content = "全科";
        }
        return content;
    }

    /**
     * 从字符串中拆分
     *
     * @param multiContents
     * @param splitChar
     * @return
     */
    public String[] splitString(String multiContents, String splitChar) {
        // Text without the separator becomes a one-element array, so "" gives {""}; "a,b" with ","
        // gives {"a","b"}.
        String[] lessons;
        // 单个多内容字符串
        if (-1 == multiContents.indexOf(splitChar)) {
            lessons = new String[]{multiContents};
            // 分割字符串
        } else {
            lessons = multiContents.split(splitChar);
        }
        return lessons;
    }

    /**
     * 教学code数组转换为string数组
     *
     * @param codeString
     * @return 将CODE数组 代表的名称返回 String
     */
    public String codesToContents(String codeString) {
        String contentString;
        // Null input gives an empty string, while a joined result that ends up empty gives null. A
        // single code skips both the loop and that null conversion.
        if (codeString == null) {
            contentString = "";
        } else {
            codeString = codeString.trim();
            if (-1 == codeString.indexOf(",")) {
                contentString = getContentByCode(codeString);
            } else {
                contentString = "";
                // Each pass converts the text before the first comma, then drops that text and the
                // comma; the last piece is added after the loop without a comma. With 0001→Math
                // and 12→Art, "0001,12" gives "Math,Art", blank pieces become 全科, and a lookup
                // that returns null is appended as the text "null".
                while (-1 != codeString.indexOf(",")) {
                    contentString += getContentByCode(codeString.substring(0,
                            codeString.indexOf(","))) + ",";
                    codeString = codeString.substring(codeString.indexOf(",")
                            + 1);
                }
                contentString += getContentByCode(codeString);

                if (contentString.endsWith(",")) {
                    contentString = contentString.substring(0, contentString
                            .length()
                            - ",".length());
                }

                if ("".equals(contentString)) {
                    contentString = null;
                }
            }
        }
        return contentString;
    }

    /**
     * 按splitChar分隔符将教学内容分割
     *
     * @param codeString
     * @param splitChar
     * @return String
     */
    public String joinContentsBySeparator(String codeString, String splitChar) {
        String contentString;
        if (codeString == null) {
            contentString = "";
        } else {
            codeString = codeString.trim();
            // Same walk as codesToContents with a separator chosen by the caller. Each pass skips
            // only indexOf + 1 characters, so it assumes a one-character separator.
            if (-1 == codeString.indexOf(splitChar)) {
                contentString = getContentByCode(codeString);
            } else {
                contentString = "";
                while (-1 != codeString.indexOf(splitChar)) {
                    contentString += getContentByCode(codeString.substring(0,
                            codeString.indexOf(splitChar)))
                            + splitChar;
                    codeString = codeString.substring(codeString
                            .indexOf(splitChar)
                            + 1);
                }
                contentString += getContentByCode(codeString);

                if (contentString.endsWith(splitChar)) {
                    contentString = contentString.substring(0, contentString
                            .length()
                            - splitChar.length());
                }

                if ("".equals(contentString)) {
                    contentString = null;
                }
            }
        }
        return contentString;
    }

    /**
     *
     * @param codeString
     * @param originChar
     * @param splitChar
     * @return
     */
    public String convertBySeparator(String codeString, String originChar,
                                     String splitChar) {
        String contentString;
        if (codeString == null) {
            contentString = "";
        } else {
            codeString = codeString.trim();
            // Splits on originChar and rejoins the contents with splitChar. With the mappings
            // above, "0001;12" with ";" and " / " gives "Math / Art". originChar must be a single
            // character for the same reason as in joinContentsBySeparator.
            if (-1 == codeString.indexOf(originChar)) {
                contentString = getContentByCode(codeString);
            } else {
                contentString = "";
                while (-1 != codeString.indexOf(originChar)) {
                    contentString += getContentByCode(codeString.substring(0,
                            codeString.indexOf(originChar)))
                            + splitChar;
                    codeString = codeString.substring(codeString
                            .indexOf(originChar)
                            + 1);
                }
                contentString += getContentByCode(codeString);

                if (contentString.endsWith(splitChar)) {
                    contentString = contentString.substring(0, contentString
                            .length()
                            - splitChar.length());
                }

                if ("".equals(contentString)) {
                    contentString = null;
                }
            }
        }
        return contentString;
    }

    /**
     * 根据code获取第一个课程名称
     *
     * @param codeString
     * @return
     */
    public String getFirstContent(String codeString) {
        String content = null;
        try {
            // Only the piece before the first comma is converted, so "0001,12" gives Math. A null
            // codeString throws and is caught, which returns null.
            if (-1 == codeString.indexOf(",")) {
                content = getContentByCode(codeString);
            } else {
                content = getContentByCode(codeString.substring(0, codeString
                        .indexOf(",")));
            }
        } catch (Exception e) {
        }
        return content;
    }

    /**
     *
     * @param contentString
     * @param codeString
     * @param splitChar
     * @return
     */
    public String joinCodesBySeparator(String contentString, String codeString,
                                       String splitChar) {
        String codeStr;
        // Maps content texts back to codes or types through getCodeOrTypeByContent. Here
        // codeString is the separator between the contents, and splitChar joins the results. A
        // single content returns its mapping directly, which may be null. For example, "Math;Art"
        // with ";" and "," gives "0001,12".
        if (-1 == contentString.indexOf(codeString)) {
            codeStr = getCodeOrTypeByContent(contentString);
        } else {
            codeStr = "";
            while (-1 != contentString.indexOf(codeString)) {
                codeStr += getCodeOrTypeByContent(contentString.substring(0,
                        contentString.indexOf(codeString)))
                        + splitChar;
                contentString = contentString.substring(contentString
                        .indexOf(codeString) + 1);
            }
            codeStr += getCodeOrTypeByContent(contentString);

            if (codeStr.endsWith(splitChar)) {
                codeStr = codeStr.substring(0, codeStr.length()
                        - splitChar.length());
            }

            if ("".equals(codeStr)) {
                codeStr = null;
            }
        }

        return codeStr;
    }

    /**
     * @param description
     * @return TypeBean
     */
    public TypeBean parseTypeBean(String description) {
        String[] contents = description.split(",");
        List<String> typeCodes = new ArrayList<String>();
        List<String> typeContents = new ArrayList<String>();
        TypeBean type = null;
        try {
            for (int i = 0; i < contents.length; i++) {
                if (null == getContentByKey(contents[i])) {

                }
            }

        } catch (Exception e) {
        }
        return type;
    }

    /********************* 以下代码为第二类字典分类管理, 同上 ***************************/

    /**
     * 加载第二类字典数据
     *
     * @return 一维
     */
    public String[] getSecondaryContents() {
        // Returns the 80L content list directly, with no defaults merged in; it is null when the
        // DAO call fails.
        return loadSecondaryContents();
    }

    /**
     * 加载第二类字典默认数据
     *
     * @return 一维
     */
    private String[] loadSecondaryContents() {
        String[] contents;
        try {
            // Same as loadContents but for key 80L.
            List<DictionarySerializableBean> beans = dictionaryDao
                    .get(Long.valueOf(80L));
            contents = new String[beans.size()];
            for (int i = 0; i < beans.size(); i++) {
                contents[i] = beans.get(i).getContent();
            }
        } catch (Exception e) {
            contents = null;
        }
        return contents;
    }

    /**
     * 根据类型获取数据
     *
     * @param type
     * @return 一维
     */
    public String[] getContentsOfType(String type) {
        String[] contents;
        try {
            // Runs the same getType query as getContentsByType, so both give the same result for a
            // given type.
            type = type.trim();
            if (null != type && !"".equals(type)) {
                List<DictionarySerializableBean> beans = dictionaryDao
                        .getType(type);
                contents = new String[beans.size()];
                for (int i = 0; i < contents.length; i++) {
                    contents[i] = beans.get(i).getContent();
                }
            } else {
                contents = null;
            }
        } catch (Exception e) {
            contents = null;
        }
        return contents;
    }

    /**
     *
     * @param codeType
     * @return 一维
     */
    public String[] getContentsOfSecondaryType(String codeType) {
        String[] contents;
        try {
            // Maps the content text to a code or type through the 80L lookup, then lists the
            // entries of that type. Any failure, including a null mapping, gives null.
            String type = getSecondaryCodeOrType(codeType.trim()).trim();
            if (null != type && !"".equals(type)) {
                List<DictionarySerializableBean> beans = dictionaryDao
                        .getType(type);
                contents = new String[beans.size()];
                for (int i = 0; i < contents.length; i++) {
                    contents[i] = beans.get(i).getContent();
                }
            } else {
                contents = null;
            }
        } catch (Exception e) {
            contents = null;
        }
        return contents;
    }

    /**
     * @param content
     * @return 根据内容查找Code或type
     */
    public String getSecondaryCodeOrType(String content) {
        String type;
        try {
            // Counterpart of getCodeOrTypeByContent for key 80L, with the same rule of code first
            // and type as the fallback.
            DictionarySerializableBean bean = dictionaryDao.get(content.trim(),
                    Long.valueOf(80L));
            type = bean.getCode();
            if (null == type || "".equals(type)) {
                type = bean.getType();
            }
        } catch (Exception e) {
            type = null;
        }
        return type;
    }

    /**
     * 根据Code获取第二类字典名称
     *
     * @param code
     * @return 字符串
     */
    public String getSecondaryContentByCode(String code) {
        String content;
        code = null == code ? null : code.trim();
        // Unlike getContentByCode, an absent code gives an empty string instead of 全科, which is
        // why the joining methods below can produce empty pieces.
        if (null != code && !"".equals(code)
                && !"null".equals(code.toLowerCase())) {
            content = null;
            try {
                // Same four-character rule as getContentByCode; other lengths are looked up under
                // key 80L.
                if (4 == code.length()) {
                    content = dictionaryDao.get(code).getContent();
                } else {
                    content = dictionaryDao.get(Long.valueOf(80L),
                            code).getContent();
                }
            } catch (Exception e) {
            }
        } else {
            content = "";
        }
        return content;
    }

    /**
     * 第二类字典 code数组转换为string数组
     *
     * @param codeString
     * @return 将CODE数组 代表的名称返回 String
     */
    public String secondaryCodesToContents(String codeString) {
        String contentString;
        if (codeString == null) {
            contentString = "";
        } else {
            codeString = codeString.trim();
            if (-1 == codeString.indexOf(",")) {
                contentString = getSecondaryContentByCode(codeString);
            } else {
                contentString = "";
                // Blank pieces become empty strings here, so the trailing trim and the
                // empty-to-null step matter. "," gives "" + "," + "" = ",", which is trimmed to ""
                // and returned as null, and ",12" gives ",Art" when 12 maps to Art.
                while (-1 != codeString.indexOf(",")) {
                    contentString += getSecondaryContentByCode(codeString
                            .substring(0, codeString.indexOf(",")))
                            + ",";
                    codeString = codeString.substring(codeString.indexOf(",")
                            + 1);
                }
                contentString += getSecondaryContentByCode(codeString);

                if (contentString.endsWith(",")) {
                    contentString = contentString.substring(0, contentString
                            .length()
                            - ",".length());
                }

                if ("".equals(contentString)) {
                    contentString = null;
                }
            }
        }
        return contentString;
    }

    /**
     * 第二类字典内容分隔符
     *
     * @param codeString
     * @param splitChar
     * @return String
     */
    public String joinSecondaryContentsBySeparator(String codeString,
                                                   String splitChar) {
        String contentString;
        if (codeString == null) {
            contentString = "";
        } else {
            codeString = codeString.trim();
            // Secondary version of joinContentsBySeparator; it also assumes a one-character
            // separator.
            if (-1 == codeString.indexOf(splitChar)) {
                contentString = getSecondaryContentByCode(codeString);
            } else {
                contentString = "";
                while (-1 != codeString.indexOf(splitChar)) {
                    contentString += getSecondaryContentByCode(codeString
                            .substring(0, codeString.indexOf(splitChar)))
                            + splitChar;
                    codeString = codeString.substring(codeString
                            .indexOf(splitChar)
                            + 1);
                }
                contentString += getSecondaryContentByCode(codeString);

                if (contentString.endsWith(splitChar)) {
                    contentString = contentString.substring(0, contentString
                            .length()
                            - splitChar.length());
                }

                if ("".equals(contentString)) {
                    contentString = null;
                }
            }
        }
        return contentString;
    }

    /**
     * 其他类型转换
     *
     * @param codeString
     * @param originChar
     * @param splitChar
     * @return
     */
    public String convertSecondaryBySeparator(String codeString,
                                              String originChar, String splitChar) {
        String contentString;
        if (codeString == null) {
            contentString = "";
        } else {
            codeString = codeString.trim();
            // Splits on originChar and rejoins with splitChar, as convertBySeparator does for key
            // 60L.
            if (-1 == codeString.indexOf(originChar)) {
                contentString = getSecondaryContentByCode(codeString);
            } else {
                contentString = "";
                while (-1 != codeString.indexOf(originChar)) {
                    contentString += getSecondaryContentByCode(codeString
                            .substring(0, codeString.indexOf(originChar)))
                            + splitChar;
                    codeString = codeString.substring(codeString
                            .indexOf(originChar)
                            + 1);
                }
                contentString += getSecondaryContentByCode(codeString);

                if (contentString.endsWith(splitChar)) {
                    contentString = contentString.substring(0, contentString
                            .length()
                            - splitChar.length());
                }

                if ("".equals(contentString)) {
                    contentString = null;
                }
            }
        }
        return contentString;
    }

    /**
     * 根据code获取第一个内容
     *
     * @param codeString
     * @return
     */
    public String getFirstSecondaryContent(String codeString) {
        String content = null;
        try {
            // Converts only the piece before the first comma; a null input is caught and gives
            // null.
            if (-1 == codeString.indexOf(",")) {
                content = getSecondaryContentByCode(codeString);
            } else {
                content = getSecondaryContentByCode(codeString.substring(0,
                        codeString.indexOf(",")));
            }
        } catch (Exception e) {
        }
        return content;
    }

    /********************* 其他类别代码, 同上 ***************************/

    /**
     * 根据类型获取数据
     *
     * @param otherType
     * @return 一维
     */
    public String[] getOtherContentsByType(String otherType) {
        String[] contents;
        try {
            // A null type throws on trim and is caught, giving null; a blank type also gives null.
            otherType = otherType.trim();
            if (null != otherType && !"".equals(otherType)) {
                List<DictionarySerializableBean> otherBeans = dictionaryDao
                        .getOtherByType(otherType);
                contents = new String[otherBeans.size()];
                for (int i = 0; i < contents.length; i++) {
                    contents[i] = otherBeans.get(i).getContent();
                }
            } else {
                contents = null;
            }
        } catch (Exception e) {
            contents = null;
        }
        return contents;
    }

    /**
     * 获取其他code
     *
     * @param otherType
     * @return 一维
     */
    public String[] getOtherCodesByType(String otherType) {
        String[] codes;
        try {
            otherType = otherType.trim();
            if (null != otherType && !"".equals(otherType)) {
                List<DictionarySerializableBean> otherBeans = dictionaryDao
                        .getOtherByType(otherType);
                // Same query as getOtherContentsByType but reads codes, so the two arrays line up
                // by index when the DAO returns the same list.
                codes = new String[otherBeans.size()];
                for (int i = 0; i < codes.length; i++) {
                    codes[i] = otherBeans.get(i).getCode();
                }
            } else {
                codes = null;
            }
        } catch (Exception e) {
            codes = null;
        }
        return codes;
    }

    /**
     * 根据Othercode获取Content
     *
     * @return 字符串
     */
    public String getOtherContentByCode(String code, String otherType) {
        String otherContent = null;
        try {
            // Both values are trimmed first, but only the type is checked for blank. A null code
            // or type, or a missing entry, is caught and leaves null.
            otherType = otherType.trim();
            code = code.trim();
            if (null != otherType && !"".equals(otherType)) {
                otherContent = dictionaryDao
                        .getOtherNameByCode(code, otherType).getContent();
            }
        } catch (Exception e) {
        }
        return otherContent;
    }

    /**
     * 根据类别和名称获取code
     *
     * @param name
     * @param othericon
     * @return 字符串
     */
    public String getOtherCodeByName(String name, String othericon) {
        String otherCode = null;
        try {
            // Reverse of getOtherContentByCode: a name plus a category gives a code, with the same
            // trimming and the same null results.
            othericon = othericon.trim();
            name = name.trim();
            if (null != othericon && !"".equals(othericon)) {
                otherCode = dictionaryDao.getOtherCodeByName(name, othericon)
                        .getCode();
            }
        } catch (Exception e) {
        }
        return otherCode;
    }

    /**
     * 返回男或女
     *
     * @param gender
     * @return 字符串
     */
    public String genderLabel(String gender) {
        String genderString = "";
        // "0" gives 男, null or empty gives an empty string, and any other value, such as "1" or
        // "2", gives 女.
        if (null == gender || "".equals(gender)) {
        } else if ("0".equals(gender)) {
            genderString = "男";
        } else {
            genderString = "女";
        }
        return genderString;
    }
}
