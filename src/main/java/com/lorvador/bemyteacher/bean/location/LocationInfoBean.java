/*
 * Holds one parsed positioning result: numeric fields start at -1 and text fields at null until
 * set. Most address getters cut slices out of the address string through getarea, which splits it
 * at the first 省, 市 and 区. getAddressCode and setCityarea translate between nine fixed six-digit
 * codes and district names beginning with 杭州市.
 */
package com.lorvador.bemyteacher.bean.location;

import java.io.Serializable;

/**
 * 封装解析获取的定位信息
 *
 */
public class LocationInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String time = null;//定位时间
	private Integer locType = -1;//定位类型
	private Float radius = (float) -1;//定位精度
	private Double lat = (double) -1;//纬度
	private Double lon = (double) -1;//经度
	private Float speed = (float) -1;//速度
	private Integer satellite = -1;//卫星数
	private String address = null;//地址信息
	private String cityarea = null;//地区
	private String city = null;//城市
	private String poi = null;
	private String version = null;//版本号
	private boolean cellChangeFlag = false;//基站更新标志
	
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public boolean isCellChangeFlag() {
		return cellChangeFlag;
	}
	public void setCellChangeFlag(boolean cellChangeFlag) {
		this.cellChangeFlag = cellChangeFlag;
	}
	public String getPoi() {
		return poi;
	}
	public void setPoi(String poi) {
		this.poi = poi;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}

	public void setCity(String city) {
		this.city = city;
	}
	public Integer getLocType() {
		return locType;
	}
	public void setLocType(Integer locType) {
		this.locType = locType;
	}
	public Float getRadius() {
		return radius;
	}
	public void setRadius(Float radius) {
		this.radius = radius;
	}
	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public Double getLon() {
		return lon;
	}
	public void setLon(Double lon) {
		this.lon = lon;
	}
	public Float getSpeed() {
		return speed;
	}
	public void setSpeed(Float speed) {
		this.speed = speed;
	}
	public Integer getSatellite() {
		return satellite;
	}
	public void setSatellite(Integer satellite) {
		this.satellite = satellite;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCityarea() {
		return cityarea;
	}
	/**
	 * The code comes from getArea(), the address text from after 省 through 区, not from the
	 * cityarea field. Any text outside the nine names, including a null or empty address, gives
	 * "". Example: 浙江省杭州市西湖区文三路 gives area 杭州市西湖区, so the code is 330106.
	 */
	public String getAddressCode(){
		String cityAreaCode = "";
		String cityArea = getArea();
		if("杭州市市辖区".equals(cityArea)){
			cityAreaCode = "330101";
		}else if("杭州市上城区".equals(cityArea)){
			cityAreaCode = "330102";
		}else if("杭州市下城区".equals(cityArea)){
			cityAreaCode = "330103";
		}else if("杭州市江干区".equals(cityArea)){
			cityAreaCode = "330104";
		}else if("杭州市拱墅区".equals(cityArea)){
			cityAreaCode = "330105";
		}else if("杭州市西湖区".equals(cityArea)){
			cityAreaCode = "330106";
		}else if("杭州市滨江区".equals(cityArea)){
			cityAreaCode = "330108";
		}else if("杭州市萧山区".equals(cityArea)){
			cityAreaCode = "330109";
		}else if("杭州市余杭区".equals(cityArea)){
			cityAreaCode = "330110";
		}
		
		
		return cityAreaCode;
	}
	/**
	 * One of the nine listed codes is stored as its district name. Any other value, including null
	 * or an existing name, is stored unchanged, and getCityarea returns what was stored.
	 */
	public void setCityarea(String cityarea) {
		if("330101".equals(cityarea)){
			this.cityarea = "杭州市市辖区";
		}else if("330102".equals(cityarea)){
			this.cityarea = "杭州市上城区";
		}else if("330103".equals(cityarea)){
			this.cityarea = "杭州市下城区";
		}else if("330104".equals(cityarea)){
			this.cityarea = "杭州市江干区";
		}else if("330105".equals(cityarea)){
			this.cityarea = "杭州市拱墅区";
		}else if("330106".equals(cityarea)){
			this.cityarea = "杭州市西湖区";
		}else if("330108".equals(cityarea)){
			this.cityarea = "杭州市滨江区";
		}else if("330109".equals(cityarea)){
			this.cityarea = "杭州市萧山区";
		}else if("330110".equals(cityarea)){
			this.cityarea = "杭州市余杭区";
		}else{
			this.cityarea = cityarea;
		}
	}
	
	public String getArea() {
		return getarea(6);
	}
	
	/**
	 * Derived from address, as the text after 省 through 市. It does not read the field that setCity
	 * writes.
	 */
	public String getCity() {
		return getarea(2);
	}
	
	public String getProvinceCity(){
		return getarea(3);
	}
	public String getProvince() {
		return getarea(1);
	}
	
	public String getAddressDetail() {
		return getarea(8);
	}
	
	/**
	 * The tag selects a slice using three cut points: k just after the first 省, m just after the
	 * first 市, n just after the first 区. A missing 省 gives k=0, a missing 市 gives m=k, and a
	 * missing 区 gives n=m. Tags 1 to 7 pick the spans below, any other tag returns the text after
	 * n, and a null or empty address yields "".
	 */
	private String getarea(int tag){
		String result = "";
		if(address!=null && !"".equals(address)){
			//固直辖市
			int k = address.indexOf("省")+1;
			int m = address.indexOf("市")+1;
			if(m==0){
				m=k;
			}
			int n = address.indexOf("区")+1;
			if(n==0){
				n= m;
			}
			
			StringBuffer tmp = new StringBuffer();
			// The markers must appear in the order 省, 市, 区. If one comes earlier than the marker
			// cut before it, spans such as substring(k, m) get begin > end and throw
			// StringIndexOutOfBoundsException. Example: 浙江省杭州市西湖区文三路 gives k=3, m=6, n=9, so tag 1
			// gives 浙江省, tag 3 gives 浙江省杭州市, tag 6 gives 杭州市西湖区 and tag 8 gives 文三路.
			switch(tag){
			case 1:{
				tmp.append(address.substring(0, k));
				break;
			}
			case 2:{
				tmp.append(address.substring(k, m));
				break;
			}
			case 3:{
				tmp.append(address.substring(0, m));
				break;
			}
			case 4:{
				tmp.append(address.substring(m, n));
				break;
			}
			case 5:{
				tmp.append(address.substring(0, k));
				tmp.append(address.substring(m, n));
				break;
			}
			case 6:{
				tmp.append(address.substring(k, n));
				break;
			}
			case 7:{
				tmp.append(address.substring(0, n));
				break;
			}
			default:{
				tmp.append(address.substring(n));
				break;
			}
			}
			result= tmp.toString();			
		}
		
		return result;
	}
	
	
}
