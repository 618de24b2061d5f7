/*
 * Implements PageItem with plain storage for type, text and url, and default no-op or null
 * behaviour for value, id and parent id that subclasses override; type starts at 0.
 */
package com.lorvador.bemyteacher.event;

/**
 * 持有数据基类，用type表示类型，value表示一个数据对象
 */
public class BaseDataHolder implements PageItem {
	private int type;
	private String text;
	private String url;

	public BaseDataHolder() {
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Discards the value; subclasses that do not override setValue silently drop whatever is
	 * passed.
	 */
	@Override
	public void setValue(Object value) {

	}

	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public void setId(Long id) {

	}

	@Override
	public Long getId() {
		return null;
	}

	@Override
	public void setParentId(Long id) {

	}

	@Override
	public Long getParentId() {
		return null;
	}
}
