/*
 * Looks up administrative-area records through AddressCodeSerializableBeanDao, either from a
 * six-digit code or from an address string. For code queries it keeps the leading two or four
 * digits and pads the rest with '_' positions. It then asks the DAO to match the result against
 * the code or dcode column. Every method swallows exceptions, so a null argument, a short code or
 * a lookup that finds nothing gives null ("" in getCodeByAddress) instead of throwing.
 */
package com.lorvador.bemyteacher.common.jdbc;

import android.content.Context;

import com.lorvador.bemyteacher.database.AddressCodeSerializableBean;
import com.lorvador.bemyteacher.database.AddressCodeSerializableBeanDao;

import java.util.ArrayList;
import java.util.List;

public class AddressCodeUtil {

	/**
	 * getDcodeFromAddress checks these in array order, so the first suffix here that occurs
	 * anywhere in the address wins, not the one nearest the start.
	 */
	private final String[] suffixes = { "县", "区", "市", "省" };
	private Context context;
	private AddressCodeSerializableBeanDao dao;

	public AddressCodeUtil(Context context) {
		this.context = context;
		dao = AddressCodeSerializableBeanDao.getInstance(context);
	}
	
	public List<AddressCodeSerializableBean> getProvinces() {
		List<AddressCodeSerializableBean> provinces = null;
		try {
			// The pattern leaves the first two digits open and fixes the last four to "0000".
			provinces = dao.getCodeLike("__0000");
		} catch (Exception e) {
		}
		return provinces;
	}
	
	public List<AddressCodeSerializableBean> getCitiesOf(AddressCodeSerializableBean provinces) {
		List<AddressCodeSerializableBean> city = null;
		try {
			// Keeps the first two digits: "330000" becomes "33__", matched against dcode rather
			// than code.
			String code2 = provinces.getCode().substring(0, 2) + "__";
			city = dao.getDcodeLike(code2);
		} catch (Exception e) {
		}
		return city;
	}
	
	public List<AddressCodeSerializableBean> getDistrictsOf(AddressCodeSerializableBean city) {
		List<AddressCodeSerializableBean> city2 = null;
		try {
			// Same as getCitiesOf but keeps four digits, so "330100" gives "3301__".
			String code2 = city.getCode().substring(0, 4) + "__";
			city2 = dao.getDcodeLike(code2);
		} catch (Exception e) {
		}
		return city2;
	}

	public List<AddressCodeSerializableBean> getDistrictsByCode(String code) {
		List<AddressCodeSerializableBean> city = null;
		try {
			// trim runs before substring, so " 330100" still yields "3301__"; a code shorter than
			// four characters throws and null is returned.
			String code2 = code.trim().substring(0, 4) + "__";
			city = dao.getDcodeLike(code2);
		} catch (Exception e) {
		}
		return city;
	}
	
	public List<AddressCodeSerializableBean> getSubAreasByCode(String code) {
		List<AddressCodeSerializableBean> district = null;
		String code3;
		try {
			// Integer.valueOf does not trim, so a code with surrounding spaces fails here and the
			// method returns null.
			int code2 = Integer.valueOf(code);
			// A nonzero last pair, e.g. 330106 % 100 = 6, gives an empty list without any query.
			if (code2 % 100 > 0) {// 区
				district = new ArrayList<AddressCodeSerializableBean>();
			} else if (code2 % 10000 == 0) {// 省
				code3 = code.trim().substring(0, 2) + "____";
				district = dao.getDcodeLike(code3);
			} else {// 市
				code3 = code.trim().substring(0, 4) + "__";
				district = dao.getDcodeLike(code3);
			}
		} catch (Exception e) {
		}
		return district;
	}
	
	public List<AddressCodeSerializableBean> getCitiesByPrefix(AddressCodeSerializableBean province) {
		List<AddressCodeSerializableBean> city2 = null;
		try {
			// Uses the tail "_%" in place of the fixed "__", so "330000" gives "33_%".
			String code2 = province.getCode().substring(0, 2) + "_%";
			city2 = dao.getDcodeLike(code2);
		} catch (Exception e) {
		}
		return city2;
	}

	public String getDcodeFromAddress(String address) {
		if (address == null || "".equals(address)) {
			return "";
		}
		String dcode = null;
		try {
			// cut the address after the first administrative suffix found
			for (int i = 0; i < suffixes.length; i++) {
				int index = address.indexOf(suffixes[i]);
				if (-1 != index) {
					// Keeps the text through the suffix: in "浙江省杭州市西湖区文三路" no 县 occurs, 区 is at
					// index 8, and the address becomes "浙江省杭州市西湖区".
					address = address.substring(0, address.indexOf(suffixes[i])
							+ suffixes[i].length());
					break;
				}
			}
			// If no record matches, getDcode on null throws and null is returned, while empty
			// input already returned "".
			dcode = dao.getByAddress(address).getDcode();
		} catch (Exception e) {
		}
		return dcode;
	}
	
	public String getDcodeByAddress(String address) {
		if (address == null || "".equals(address)) {
			return "";
		}
		String dcode = null;
		try {
			// The address is passed as given, without trimming or cutting at a suffix.
			dcode = dao.getByAddress(address).getDcode();
		} catch (Exception e) {
		}
		return dcode;
	}
	
	public String getAreaByDcode(String dcode) {
		if (dcode == null || "".equals(dcode)) {
			return "";
		}
		String area = null;
		try {
			// The dcode is not trimmed here, unlike getAddressByCode.
			area = dao.getByDcode(dcode).getArea();
		} catch (Exception e) {
		}
		return area;
	}
	
	/**
	 * Full address of the record with this dcode, e.g. "浙江省杭州市西湖区". Returns "" for null or
	 * empty input, and null when no record matches.
	 */
	public String getAddressByCode(String dcode) {
		if (dcode == null || "".equals(dcode)) {
			return "";
		}
		String address = null;
		try {
			address = dao.getByDcode(dcode.trim()).getAddress();
		} catch (Exception e) {
		}
		return address;
	}

	public String getCodeByAddress(String address) {
		if (address == null || "".equals(address)) {
			return "";
		}
		// Starting from "" makes a failed lookup return "" rather than null.
		String code = "";
		try {
			address = address.trim();
			code = dao.getByExactAddress(address).getCode();
		} catch (Exception e) {
		}
		return code;
	}

}
