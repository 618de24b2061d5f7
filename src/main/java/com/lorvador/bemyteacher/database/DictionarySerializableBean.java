/*
 * ORMLite entity for the dictionary table: typeid groups the entries, and each code maps to its
 * content text within its type. typeid can be set but has no getter.
 */
package com.lorvador.bemyteacher.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 词典表的一行：typeid（类别号，如城市 1001、年级 30）、type、code、content，
 * 由 DatabaseHelper 从 raw/dictionary 导入
 */
@DatabaseTable(tableName = "dictionary")
public class DictionarySerializableBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key that ORMLite assigns on insert; no accessor exposes it.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/** 类别号 */
	@DatabaseField
	private Long typeid;
	/** 类别 */
	@DatabaseField
	private String type;
	/** 代码 */
	@DatabaseField
	private String code;
	/** 内容 */
	@DatabaseField
	private String content;

	/**
	 * A boxed Long, so a row whose typeid was never set stores null.
	 */
	public void setTypeid(Long typeid) {
		this.typeid = typeid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
