/*
 * Two-level store for reply objects keyed by string: put keeps the object in a memory map and
 * writes a file named by the key holding the class name and its Gson JSON; getCached reads only
 * the map, loadCached rebuilds an object from its file and puts it back into the map, and isValid
 * checks the file's age against a limit the caller gives. A file's last-modified time serves as
 * its save time, so each put restarts its age. put, getCached and loadCached are synchronized on
 * the instance.
 */
package com.lorvador.bemyteacher.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * 响应对象缓存：内存中保存本次运行的结果，同时以JSON写入应用缓存目录，供过期时间内再次读取
 */
public class CacheManager {

	/** 本地副本的有效期（分钟） */
	private static final int EXPIRY_MINUTES = 30;

	private static CacheManager instance = null;

	private final Map<String, Object> memory = new HashMap<String, Object>();
	private final Gson gson = new Gson();
	private File cacheDir;

	private CacheManager(Context context) {
		// Files live in a respcache folder inside the app's own cache directory; the folder is
		// made lazily by init.
		cacheDir = new File(context.getCacheDir(), "respcache");
	}

	public static synchronized CacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new CacheManager(context);
		}
		return instance;
	}

	/**
	 * 建立缓存目录
	 */
	public void init() {
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	/**
	 * Minutes here, while isValid takes milliseconds: 30 minutes is 30 * 60 * 1000 = 1800000 ms.
	 */
	public int getExpiryMinutes() {
		return EXPIRY_MINUTES;
	}

	/**
	 * 保存到内存并写入本地副本（第一行类名，第二行JSON）
	 */
	public synchronized void put(String key, Object value) {
		// A null key or value stores nothing, neither in memory nor on disk.
		if (key == null || value == null) {
			return;
		}
		// Memory is updated before the file is written, so a failed write still leaves the object
		// reachable through getCached for this run.
		memory.put(key, value);
		Writer writer = null;
		try {
			// Calls init on every put so the folder exists even when init was never called at
			// startup.
			init();
			writer = new OutputStreamWriter(new FileOutputStream(new File(cacheDir, key)), "UTF-8");
			// The class name goes on its own first line so loadCached can pick the type for Gson
			// without being told it.
			writer.write(value.getClass().getName());
			writer.write("\n");
			writer.write(gson.toJson(value));
		} catch (Exception e) {
			// Failures are only logged; the caller is not told the file was not written.
			e.printStackTrace();
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * @return 本次运行中保存的对象；没有时为null
	 */
	public synchronized Object getCached(String key) {
		return memory.get(key);
	}

	/**
	 * @return 本地副本是否存在且保存时间不超过maxAgeMillis
	 */
	public boolean isValid(String key, long maxAgeMillis) {
		File file = new File(cacheDir, key);
		// Age is now minus last-modified, and the limit is inclusive: a file exactly maxAgeMillis
		// old still counts as valid.
		return file.exists() && System.currentTimeMillis() - file.lastModified() <= maxAgeMillis;
	}

	/**
	 * @return 从本地副本读回的对象；没有或读取失败时为null
	 */
	public synchronized Object loadCached(String key) {
		File file = new File(cacheDir, key);
		if (!file.exists()) {
			return null;
		}
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			// readLine gives the first line; if it is null or names a class that can't be found,
			// forName throws and null is returned.
			Class<?> clazz = Class.forName(reader.readLine());
			// Gson reads the rest of the stream as the JSON body.
			Object value = gson.fromJson(reader, clazz);
			// Refreshes memory so later getCached calls get this object without touching the file.
			memory.put(key, value);
			return value;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
