/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorvador.bemyteacher.common.chat;

public class ChatStub {
}
