/*
 * Result-code constants declared on an interface, so every field is implicitly public static
 * final. CODE_SUCCESS equals the 200 that the file and image handlers store as status, and
 * CODE_FAILURE is -1. The string constants give the same kind of codes as text.
 */
package com.lorvador.bemyteacher.response;

/**
 * 响应结果Code常量
 * 
 * 
 */
public interface ResultCodes {

	// 成功
	int CODE_SUCCESS = 200;
	int CODE_40004 = 40004;
	int CODE_40005 = 40005;
	int CODE_40006 = 40006;
	int CODE_40007 = 40007;
	// 失败
	int CODE_FAILURE = -1;

	// 过程中的相应结果
	static String CODE_SUCCESS_STR = "200";
	static String CODE_BAD_REQUEST_STR = "400";
	static String CODE_ZERO_STR = "0";
	
	int CODE_800 = 800;
	int CODE_300 = 300;
	int CODE_400 = 400;
	int CODE_500 = 500;
	int CODE_600 = 600;
	int CODE_700 = 700;
	int CODE_900 = 900;
	int CODE_1000 = 1000;
	int CODE_1100 = 1100;
	int CODE_1200 = 1200;
	int CODE_1300 = 1300;
	int CODE_1400 = 1400;
	int CODE_1500 = 1500;
	int CODE_1600 = 1600;
	int CODE_1700 = 1700;
	int CODE_1800 = 1800;
	int CODE_1900 = 1900;
	int CODE_2000 = 2000;
	
	int CODE_40001 = 40001;
	int CODE_40002 = 40002;
	int CODE_40003 = 40003;
}
