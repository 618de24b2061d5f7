/*
 * Stand-in for the Baidu frontia SDK's FrontiaSocialShareContent (not served by any registry):
 * the content of a share. The app only creates one; it holds nothing here.
 */
package com.baidu.frontia.api;

public class FrontiaSocialShareContent {
}
