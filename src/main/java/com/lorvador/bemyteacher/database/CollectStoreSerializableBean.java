/*
 * ORMLite entity for the collect_store table, one tutorid per row, readable only through its
 * getter.
 */
package com.lorvador.bemyteacher.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 本地收藏的辅导馆（按 tutorid）
 */
@DatabaseTable(tableName = "collect_store")
public class CollectStoreSerializableBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key that ORMLite assigns on insert.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/** 辅导馆id */
	@DatabaseField
	private Long tutorid;

	public Long getTutorid() {
		return tutorid;
	}
}
