/*
 * Reads and writes files under the external storage root, which the constructor captures once with
 * a trailing slash and every method prefixes to its argument. saveStream uses createDir and
 * createFile to copy an InputStream to disk, deleting the partial file and returning null on
 * failure.
 */
package com.lorvador.bemyteacher.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写 工具类 
 * 
 */
public class StorageFiles {

	private String rootPath="";
	
	public StorageFiles(){
		this.rootPath = Environment.getExternalStorageDirectory() + "/";
	}
	
	/** 获取文件的根路径 */
	public String getRootPath(){
		return rootPath;
	}
	
	/** 创建一个文件*/
	public File createFile(String path) throws IOException {
		File file = new File(this.rootPath + path);
		// The result of createNewFile is ignored, so an existing file is returned as is; a missing
		// parent directory makes it throw IOException.
		file.createNewFile();
		return file;
	}
	
	/** 创建文件夹*/
	public File createDir(String path){
		File dir = new File(this.rootPath + path);
		dir.mkdirs();
		return dir;
	}
	
	/** 文件是否存在*/
	public boolean fileExists(String path) {
		File file = new File(this.rootPath + path);
		return file.exists();
	}
	
	/** 将输入流中的文件保存到本地(该文件的路径为dirName+fileName  例： moodImage/2013/2011) */
	public File saveStream(String dirName,String fileName, InputStream is) {
		File saveFile = null;
		OutputStream fos =null;
		try {
			createDir(dirName);
			// The names are joined without a separator, so dirName needs a trailing slash, e.g.
			// img/ plus a.png gives img/a.png. An existing file is truncated by the stream.
			saveFile = createFile(dirName+fileName);
			fos = new FileOutputStream(saveFile);

			byte[] buffer = new byte[1024 * 4];
			int readCount = 0;

			while ((readCount = is.read(buffer)) != -1) {
				fos.write(buffer, 0, readCount);
			}
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			if (saveFile != null) {
				saveFile.delete();
				saveFile = null;
			}
		}finally{
			// Only fos is closed here; the caller keeps ownership of is.
			if(fos!=null){
				try{
					fos.close();
				}catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return saveFile;
	}
	
}
