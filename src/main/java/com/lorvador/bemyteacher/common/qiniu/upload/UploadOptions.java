/*
 * Holder for the extra form fields that QiniuUploader sends along with the token and key.
 */
package com.lorvador.bemyteacher.common.qiniu.upload;

import java.util.HashMap;

/**
 * 上传的附加参数：params 中的每一项作为表单字段一并提交（自定义变量以 "x:" 开头）
 */
public class UploadOptions {

	public HashMap<String, String> params = new HashMap<String, String>();
}
