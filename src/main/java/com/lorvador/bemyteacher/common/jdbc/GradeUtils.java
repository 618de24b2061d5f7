/*
 * Maps grade codes to display names and back through DictionarySerializableBeanDao, mainly using
 * dictionary entries stored under 30L. getGradeName is the core lookup, convertCodesToNames
 * applies it to each item of a comma-separated list, and getGradeCode goes the other way. Failures
 * are swallowed and become "", or null in getAllGrades.
 */
package com.lorvador.bemyteacher.common.jdbc;

import android.content.Context;

import com.lorvador.bemyteacher.database.DictionarySerializableBean;
import com.lorvador.bemyteacher.database.DictionarySerializableBeanDao;

import java.util.List;

public class GradeUtils {
	
	private DictionarySerializableBeanDao dao;
	
	public GradeUtils(Context context) {
		dao = DictionarySerializableBeanDao.getInstance(context);
	}
	
	/**
	 * Builds a fresh array of sixteen fixed names on each call, independent of the database, so
	 * callers may change it.
	 */
	public String[] getGradeNames() {
		return new String[] { "托班", "小班", "中班", "大班", "一年级", "二年级", "三年级", "四年级",
				"五年级", "六年级", "初一", "初二", "初三", "高一", "高二", "高三" };
	}
	
	public String[] getAllGrades() {
		String[] grade_names = null;
		try {
			// Names follow the order the DAO returns; any exception, including a null list, makes
			// the result null.
			List<DictionarySerializableBean> result = dao.getAll(30L);
			grade_names = new String[result.size()];
			for (int i = 0; i < grade_names.length; i++) {
				grade_names[i] = result.get(i).getContent();
			}
		} catch (Exception e) {
			grade_names = null;
		}
		return grade_names;
	}

	public String getGradeName(String grade) {
		if (grade == null || "".equals(grade)) {
			return "";
		}
		String grade_name = "";
		try {
			// Tries the entry under 30L first; a null result falls back to a lookup by the code
			// alone.
			DictionarySerializableBean grade_bean = dao.get(30L,
					grade.trim());
			if (grade_bean == null) {
				grade_bean = dao.get(grade.trim());
			}
			grade_name = grade_bean.getContent();
		} catch (IndexOutOfBoundsException e) {
			try {
				grade_name = dao.get(grade.trim()).getContent();
			} catch (Exception e2) {
			}
		} catch (Exception e) {
		}
		return grade_name;
	}

	public String convertCodesToNames(String grades) {
		if (grades == null || "".equals(grades)) {
			return "";
		}
		String names = "";
		try {
			grades = grades.trim();
			// Each piece is looked up on its own: "3,5" yields name(3) + "," + name(5). Empty
			// pieces give "", so "3,,5" keeps both commas and "3," ends with a comma.
			while (grades.indexOf(",") != -1) {
				names = names
						+ getGradeName(grades.substring(0, grades.indexOf(",")))
						+ ",";
				grades = grades.substring(grades.indexOf(",") + 1);
			}
			names = names + getGradeName(grades);
		} catch (IndexOutOfBoundsException e) {
			names = "";
		} catch (Exception e) {
			names = "";
		}
		return names;
	}
	
	public String getGradeCode(String gradeName) {
		if (gradeName == null || "".equals(gradeName)) {
			return "";
		}
		String grade_code = "";
		try {
			gradeName = gradeName.trim();
			List<DictionarySerializableBean> result = dao
					.getGrade(gradeName.trim());
			// Only the first match is used; an empty result throws and gives "".
			grade_code = result.get(0).getCode();
			// Falls back to the entry's type when it has no code.
			if (grade_code == null || "".equals(grade_code)) {
				grade_code = result.get(0).getType();
			}
		} catch (Exception e) {
			grade_code = "";
		}
		return grade_code;
	}
	
}
