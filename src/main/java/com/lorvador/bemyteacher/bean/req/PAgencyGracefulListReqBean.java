/*
 * Request bean adding eduorg_id, offset and count to BaseClientInfoBean. All three are boxed Longs
 * that stay null until set, and the setters accept any value without checks.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PAgencyGracefulListReqBean extends BaseClientInfoBean{

	private Long  eduorg_id;
	private Long offset;
	private Long count;
	
	
	public Long getEduorg_id() {
		return eduorg_id;
	}
	public Long getOffset() {
		return offset;
	}
	public Long getCount() {
		return count;
	}
	public void setEduorg_id(Long eduorg_id) {
		this.eduorg_id = eduorg_id;
	}
	public void setOffset(Long offset) {
		this.offset = offset;
	}
	public void setCount(Long count) {
		this.count = count;
	}
	
	
}
