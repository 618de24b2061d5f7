/*
 * Keeps an on-disk LRU cache in one directory. Each entry holds valueCount values stored as files
 * name.0, name.1 and so on. Values are written through an Editor into .tmp files and renamed into
 * place on commit, and read back through a DiskCacheSnapshot of open streams. An access-ordered
 * map tracks the entries and their total size, and commits and flush evict the least recently used
 * ones above maxSize. Only open and flush save the order to the journal, so usage since the last
 * flush is lost without a flush.
 */
package com.lorvador.bemyteacher.storage.disk;

import com.lorvador.bemyteacher.common.util.CommonUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 磁盘LRU缓存：每个条目有valueCount个值，各存为目录中的一个文件；总大小超过maxSize时删除最久未用的条目。
 * 条目的使用顺序记在目录下的journal文件中（flush时写入，open时读回）。
 */
public final class DiskCache {

	private static final String JOURNAL_FILE = "journal";

	private final File directory;
	private final int appVersion;
	private final int valueCount;
	private final long maxSize;
	/**
	 * Bytes held by complete entries; completeEdit adds to it and trimToSize subtracts from it.
	 */
	private long size = 0;

	/** 按使用顺序排列的条目（最久未用的在前），键为文件名 */
	private final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<String, Entry>(0, 0.75f, true);

	/**
	 * Private, so every instance goes through open, which reads and rewrites the journal before
	 * use.
	 */
	private DiskCache(File directory, int appVersion, int valueCount, long maxSize) {
		this.directory = directory;
		this.appVersion = appVersion;
		this.valueCount = valueCount;
		this.maxSize = maxSize;
	}

	/**
	 * 打开directory中的缓存；版本号或值个数与上次不同时清空原有内容
	 */
	public static DiskCache open(File directory, int appVersion, int valueCount, long maxSize)
			throws IOException {
		if (maxSize <= 0) {
			throw new IllegalArgumentException("maxSize <= 0");
		}
		if (valueCount <= 0) {
			throw new IllegalArgumentException("valueCount <= 0");
		}
		directory.mkdirs();
		if (!directory.isDirectory()) {
			throw new IOException("cannot create " + directory);
		}
		DiskCache cache = new DiskCache(directory, appVersion, valueCount, maxSize);
		// Reading first recovers entries from disk; writing then replaces the journal with the
		// current header and that order, so a stale header is corrected at once.
		cache.readJournal();
		cache.writeJournal();
		return cache;
	}

	private void readJournal() throws IOException {
		List<String> order = new ArrayList<String>();
		File journal = new File(directory, JOURNAL_FILE);
		boolean valid = false;
		if (journal.exists()) {
			BufferedReader reader = new BufferedReader(new FileReader(journal));
			try {
				String header = reader.readLine();
				// The header must match exactly, e.g. appVersion 3 with valueCount 2 gives "3 2".
				// A missing journal also leaves valid false, which empties the directory.
				valid = (appVersion + " " + valueCount).equals(header);
				String line;
				while (valid && (line = reader.readLine()) != null) {
					order.add(line);
				}
			} finally {
				reader.close();
			}
		}
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		if (!valid) {
			// 版本变化：旧的缓存内容不再可用
			for (File f : files) {
				if (!f.getName().equals(JOURNAL_FILE)) {
					f.delete();
				}
			}
			return;
		}
		// journal中没有记录的条目按修改时间排在最前面
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// Newest first by lastModified.
				return Long.valueOf(b.lastModified()).compareTo(Long.valueOf(a.lastModified()));
			}
		});
		for (File f : files) {
			String name = f.getName();
			// Temp files left by edits that were never committed or aborted are dropped.
			if (name.endsWith(".tmp")) {
				f.delete();
				continue;
			}
			int dot = name.lastIndexOf('.');
			// The name before the last dot is the entry name, so key.0 and key.1 both give key;
			// the journal has no dot and is skipped.
			if (dot > 0 && !order.contains(name.substring(0, dot))) {
				// Inserting at index 0 while walking from newest to oldest puts the oldest
				// untracked entry first. E.g. older a.0 and newer b.0 give [a, b, then the journal
				// order].
				order.add(0, name.substring(0, dot));
			}
		}
		for (String name : order) {
			Entry entry = new Entry(name);
			// Entries missing any value file are neither loaded nor counted in size, though their
			// files stay on disk.
			if (entry.isComplete()) {
				lruEntries.put(name, entry);
				size += entry.length();
			}
		}
	}

	private void writeJournal() throws IOException {
		BufferedWriter writer = new BufferedWriter(new FileWriter(new File(directory, JOURNAL_FILE)));
		try {
			writer.write(appVersion + " " + valueCount);
			writer.newLine();
			// Keys go out eldest first, the order readJournal rebuilds. Uncommitted new entries
			// are included, and the next open skips them as incomplete.
			for (String name : lruEntries.keySet()) {
				writer.write(name);
				writer.newLine();
			}
		} finally {
			writer.close();
		}
	}

	/**
	 * @return 条目key的快照；没有该条目时为null
	 */
	public synchronized DiskCacheSnapshot get(String key) throws IOException {
		// A hit moves the entry to the most recent end of the access-ordered map, so reads count
		// as use for eviction.
		Entry entry = lruEntries.get(CommonUtils.toCacheKey(key));
		// An entry created by edit but not yet committed is in the map but incomplete, so it reads
		// as missing.
		if (entry == null || !entry.isComplete()) {
			return null;
		}
		InputStream[] ins = new InputStream[valueCount];
		// One stream per value; the snapshot has no close, so the caller closes each one.
		for (int i = 0; i < valueCount; i++) {
			ins[i] = new FileInputStream(entry.cleanFile(i));
		}
		return new DiskCacheSnapshot(ins);
	}

	/**
	 * @return 条目key的编辑器；该条目正在被编辑时为null
	 */
	public synchronized Editor edit(String key) throws IOException {
		String name = CommonUtils.toCacheKey(key);
		Entry entry = lruEntries.get(name);
		if (entry == null) {
			// The entry is added at once, so a second edit of the same key gets null until this
			// one commits or aborts.
			entry = new Entry(name);
			lruEntries.put(name, entry);
		} else if (entry.currentEditor != null) {
			return null;
		}
		Editor editor = new Editor(entry);
		entry.currentEditor = editor;
		return editor;
	}

	/**
	 * @return 是否提交成功
	 */
	private synchronized boolean completeEdit(Editor editor, boolean success) {
		Entry entry = editor.entry;
		if (success) {
			for (int i = 0; i < valueCount; i++) {
				// An existing entry may rewrite only some values and keep the others. A new entry
				// with valueCount 2 where only value 0 was written fails here.
				if (!editor.written[i] && !entry.cleanFile(i).exists()) {
					// 新条目的每个值都必须写过
					success = false;
				}
			}
		}
		boolean wasComplete = entry.isComplete();
		// E.g. an entry growing from 100 to 150 bytes adds 50 to size.
		long oldLength = wasComplete ? entry.length() : 0;
		for (int i = 0; i < valueCount; i++) {
			File tmp = entry.dirtyFile(i);
			if (success && editor.written[i]) {
				File clean = entry.cleanFile(i);
				// The target is deleted first because File.renameTo can fail when it already
				// exists.
				clean.delete();
				if (!tmp.renameTo(clean)) {
					success = false;
				}
			} else {
				tmp.delete();
			}
		}
		entry.currentEditor = null;
		if (success && entry.isComplete()) {
			lruEntries.put(entry.name, entry);
			size += entry.length() - oldLength;
			trimToSize();
		} else if (!wasComplete) {
			// A failed new entry is dropped; a previously complete one stays in the map.
			lruEntries.remove(entry.name);
		}
		return success;
	}

	/**
	 * Not synchronized itself; only the synchronized completeEdit and flush call it. It evicts
	 * eldest first until the size fits, e.g. maxSize 1000, size 1200 and an eldest entry of 300
	 * bytes leave 900 and stop.
	 */
	private void trimToSize() {
		Iterator<Map.Entry<String, Entry>> it = lruEntries.entrySet().iterator();
		while (size > maxSize && it.hasNext()) {
			Entry eldest = it.next().getValue();
			// Entries under edit are skipped, so size can stay above maxSize when only those
			// remain.
			if (eldest.currentEditor != null) {
				continue;
			}
			// The length is read before deleting, since a missing file counts as zero bytes.
			size -= eldest.length();
			for (int i = 0; i < valueCount; i++) {
				eldest.cleanFile(i).delete();
			}
			it.remove();
		}
	}

	/**
	 * 把条目的使用顺序写入journal
	 */
	public synchronized void flush() throws IOException {
		trimToSize();
		writeJournal();
	}

	private final class Entry {
		final String name;
		Editor currentEditor;

		Entry(String name) {
			this.name = name;
		}

		File cleanFile(int i) {
			return new File(directory, name + "." + i);
		}

		File dirtyFile(int i) {
			return new File(directory, name + "." + i + ".tmp");
		}

		boolean isComplete() {
			for (int i = 0; i < valueCount; i++) {
				if (!cleanFile(i).exists()) {
					return false;
				}
			}
			return true;
		}

		/**
		 * File.length gives 0 for a missing file, so an incomplete entry underreports its size.
		 */
		long length() {
			long total = 0;
			for (int i = 0; i < valueCount; i++) {
				total += cleanFile(i).length();
			}
			return total;
		}
	}

	/**
	 * 条目的快照：每个值一个输入流
	 */
	public final class DiskCacheSnapshot {
		private final InputStream[] ins;

		private DiskCacheSnapshot(InputStream[] ins) {
			this.ins = ins;
		}

		/**
		 * @return 第index个值的输入流（FileInputStream）
		 */
		public InputStream getInputStream(int index) {
			return ins[index];
		}
	}

	/**
	 * 条目的编辑器：写入的值在commit后才能读到
	 */
	public final class Editor {
		private final Entry entry;
		private final boolean[] written;
		private boolean done = false;

		private Editor(Entry entry) {
			this.entry = entry;
			this.written = new boolean[valueCount];
		}

		public OutputStream newOutputStream(int index) throws IOException {
			synchronized (DiskCache.this) {
				// commit and abort clear currentEditor, so a finished editor gets
				// IllegalStateException here.
				if (entry.currentEditor != this) {
					throw new IllegalStateException();
				}
				// The value counts as written once a stream is opened. The stream's constructor
				// creates the temp file, so an empty value is committed too.
				written[index] = true;
				return new FileOutputStream(entry.dirtyFile(index));
			}
		}

		public void commit() throws IOException {
			// The done flag turns repeat commit or abort calls into no-ops.
			if (!done) {
				done = true;
				if (!completeEdit(this, true)) {
					throw new IOException("commit failed");
				}
			}
		}

		public void abort() throws IOException {
			if (!done) {
				done = true;
				// Deletes every temp file and drops a new entry; the result is ignored.
				completeEdit(this, false);
			}
		}
	}
}
