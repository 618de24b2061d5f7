/*
 * ORMLite entity for the address_code table, one row per address code with its area, parent code,
 * address, note, full and short pinyin, and postal code. Rows are filled through the setters, but
 * only code, area, dcode and address can be read back.
 */
package com.lorvador.bemyteacher.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 地址代码表的一行，由 DatabaseHelper 从 raw/addresscode 导入
 * （code,area,dcode,address,bak,quanpin,pinyin,zipcode）
 */
@DatabaseTable(tableName = "address_code")
public class AddressCodeSerializableBean implements Serializable {

	/**
	 * Fixed version for Java serialization of rows.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key that ORMLite assigns on insert; no accessor exposes it.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/** 地址代码 */
	@DatabaseField
	private String code;
	/** 地区 */
	@DatabaseField
	private String area;
	/** 上级代码 */
	@DatabaseField
	private String dcode;
	/** 地址 */
	@DatabaseField
	private String address;
	/** 备注 */
	@DatabaseField
	private String bak;
	/** 全拼 */
	@DatabaseField
	private String quanpin;
	/** 拼音简写 */
	@DatabaseField
	private String pinyin;
	/** 邮编 */
	@DatabaseField
	private String zipcode;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * The parent's code, which links this row to the row above it.
	 */
	public String getDcode() {
		return dcode;
	}

	public void setDcode(String dcode) {
		this.dcode = dcode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBak(String bak) {
		this.bak = bak;
	}

	public void setQuanpin(String quanpin) {
		this.quanpin = quanpin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
