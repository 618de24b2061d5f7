package com.lorvador.bemyteacher.event;

/**
 * Contract for a tree-like item with text, a Long id, a parent id, an int type and an untyped
 * value, each with a getter and a setter.
 */
public interface PageItem {

    public String getText();

    public void setText(String text);

    public Long getId();

    public void setId(Long id);

    public Long getParentId();

    public void setParentId(Long parentId);

    public int getType();

    public void setType(int type);

    public Object getValue();

    public void setValue(Object value);

}
