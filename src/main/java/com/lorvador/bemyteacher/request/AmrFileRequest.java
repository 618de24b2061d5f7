/*
 * Request for one amr path, passing null as the second argument.
 */
package com.lorvador.bemyteacher.request;

/**
 * 下载语音(amr)文件：完整的 http:// 地址原样使用，相对路径拼在图片/文件服务器地址后
 */
public class AmrFileRequest extends ConfiguredUrlRequest {

	public AmrFileRequest(String amr) {
		super(amr, null);
	}
}
