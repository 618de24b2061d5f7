/*
 * ORMLite maps each instance to one row of the history table. Only sort and id have getters here,
 * so number and timelong have no accessors in this class.
 */
package com.lorvador.bemyteacher.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 浏览历史的一条记录：sort（类别）与 id 确定一条记录，number 为自增序号（列表按它倒序），
 * timelong 为记录时间（毫秒，三天前的记录被删除）
 */
@DatabaseTable(tableName = "history")
public class HistorySerializableBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite fills number from the database when the row is created, so a bean that has not yet
	 * been inserted still holds the int default 0.
	 */
	@DatabaseField(generatedId = true)
	private int number;
	/** 类别 */
	@DatabaseField
	private int sort;
	/** 记录对象的id */
	@DatabaseField
	private String id;
	/** 记录时间 */
	@DatabaseField
	private Long timelong;

	public String getId() {
		return id;
	}

	public int getSort() {
		return sort;
	}
}
