/*
 * Groups a list of serializable messages with two sender and receiver style ids and an offset. All
 * four fields stay null until set.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;

import java.util.List;

public class MessageBundle {

    private List<MessageSerializableBean> messages;

    private Long fromId;

    private Long toId;

    private Long offset;

    public List<MessageSerializableBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageSerializableBean> messages) {
        this.messages = messages;
    }

    public Long getOffset() {
        return offset;
    }

    /**
     * Takes a primitive long that is autoboxed, so unlike fromId and toId the offset cannot be
     * reset to null through this setter.
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    public Long getFromId() {
        return fromId;
    }

    public void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    public Long getToId() {
        return toId;
    }

    public void setToId(Long toId) {
        this.toId = toId;
    }

}
