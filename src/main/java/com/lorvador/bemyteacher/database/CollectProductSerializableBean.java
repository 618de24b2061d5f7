/*
 * ORMLite entity for the collect_product table, holding a teachid and a tutorid per row. It has
 * only getters, so values get in through ORMLite's field access when rows are read.
 */
package com.lorvador.bemyteacher.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 本地收藏的辅导班（按 teachid 和 tutorid）
 */
@DatabaseTable(tableName = "collect_product")
public class CollectProductSerializableBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key that ORMLite assigns on insert.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/** 辅导班id */
	@DatabaseField
	private Long teachid;
	/** 辅导馆id */
	@DatabaseField
	private Long tutorid;

	public Long getTeachid() {
		return teachid;
	}

	public Long getTutorid() {
		return tutorid;
	}
}
