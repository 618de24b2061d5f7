/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the entity handed to
 * SnsPostListener.onComplete. The app only receives it; it holds nothing here.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
