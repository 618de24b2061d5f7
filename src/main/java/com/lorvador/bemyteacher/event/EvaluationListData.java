/*
 * Course evaluation page for its listener; besides the list it stores two Long paging values in
 * fields that the id and parent id overrides read and write directly.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewEvaluationBean;

import java.util.List;

/**
 * 课程评价列表；id 位是条数（count），parentId 位是偏移（offset）。
 */
public class EvaluationListData extends BaseDataHolder {
	private List<ParentsViewEvaluationBean> data;
	private Long count;
	private Long offset;

	@Override
	public void setValue(Object value) {
		// Only the List type is checked here; element types are not.
		this.data = (List<ParentsViewEvaluationBean>) value;
	}

	public List<ParentsViewEvaluationBean> getData() {
		return data;
	}

	@Override
	public void setId(Long id) {
		this.count = id;
	}

	@Override
	public Long getId() {
		return count;
	}

	@Override
	public void setParentId(Long parentId) {
		this.offset = parentId;
	}

	@Override
	public Long getParentId() {
		return offset;
	}
}
