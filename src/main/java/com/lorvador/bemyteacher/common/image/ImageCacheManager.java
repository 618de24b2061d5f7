/*
 * Two-level image cache for views, made of an LRU memory cache and a disk cache in a "thumb" cache
 * directory. On devices reporting an SDK level below 12 the constructor skips building both
 * caches, and the display and store methods use BitmapCache and BitmapLoader instead. displayImage
 * looks in memory and then on disk, and the four-argument form passes both caches to the comet
 * manager's loadBitmap on a full miss. cacheStream and saveBitmap write to disk and then decode
 * the stored entry to decide whether to fill memory. Disk entries are keyed by
 * CommonUtils.toCacheKey, and memory entries by that hash in the four-argument displayImage but by
 * the raw URL elsewhere.
 */
package com.lorvador.bemyteacher.common.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.LruCache;
import android.widget.ImageView;

import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.hzganggangparents.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImageCacheManager {

	/**
	 * Created lazily by getInstance; the Context of the first call is kept for every later call.
	 */
	private static ImageCacheManager instance = null;
	private Context context;
	/**
	 * Left null when the constructor returns early for an SDK level below 12; the display and
	 * store methods branch to BitmapCache on such devices before reaching it.
	 */
	private LruCache<String, Bitmap> memoryCache;
	/**
	 * Stays null if opening the disk cache throws IOException, even though the memory cache has
	 * already been built.
	 */
	private DiskCache diskCache;

	public ImageCacheManager(Context context) {
		this.context = context;
		// Devices below SDK 12 use BitmapCache instead of the memory and disk caches
		try {
			// Returning here leaves the cache fields null; an error reading the SDK level is ignored and
			// the caches are built.
			if (DataCener.getInstance().getPhoneInfo().getSdkVer() < 12) {
				return;
			}
		} catch (Exception e) {
		}

		this.context = context;
		// For example, a 64 MB heap gives 8388608, which BitmapMemoryCache reads as bytes because
		// it sizes entries with getByteCount.
		final int memClass = (int) Runtime.getRuntime().maxMemory() / 8;
		memoryCache = new BitmapMemoryCache(this, memClass);

		try {
			File diskCacheDir = getDiskCacheDir(context, "thumb");
			if (!diskCacheDir.exists()) {
				diskCacheDir.mkdirs();
			}

			// getAppVersion supplies the second argument, so a failed package lookup opens the
			// cache with 1.
			diskCache = DiskCache.open(diskCacheDir, getAppVersion(context), 1,
					10 * 1024 * 1024);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

	}

	public static ImageCacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new ImageCacheManager(context);
		}

		return instance;
	}

	public void putBitmap(String key, Bitmap value) {
		// Keeps the first bitmap stored under a key; a later put for the same key is dropped.
		if (getBitmap(key) == null)
			memoryCache.put(key, value);
	}

	public Bitmap getBitmap(String key) {
		return memoryCache.get(key);
	}

	public void displayImage(ImageView imageView, String data, String userInfo,
			String scale) {
		try {
			Bitmap bitmap = null;

			// Any exception in this block, such as a missing DataCener, ends the call without
			// touching the view.
			if (DataCener.getInstance().getPhoneInfo().getSdkVer() < 12) {
				// Request smaller thumbnails on older devices
				if (scale.endsWith("?imageMogr2/thumbnail/20000@"))
					scale = "?imageMogr2/thumbnail/10000@";
				if (scale.endsWith("?imageMogr2/thumbnail/40000@"))
					scale = "?imageMogr2/thumbnail/20000@";

				if (0 == 0) {
					if (data != null) {
						bitmap = BitmapLoader.loadBitmap(context, data,
								userInfo, scale);
						// The view is tagged with the raw URL even when the loader returns null
						// for a queued fetch.
						imageView.setTag(data);
					}
					// The placeholder covers both a pending fetch and a missing comet manager.
					if (bitmap == null)
						bitmap = BitmapFactory.decodeResource(
								context.getResources(), R.drawable.failed_to_load);
				}
				imageView.setImageBitmap(bitmap);
				return;
			}

			if (data == null)
				return;
		} catch (Exception e) {
			return;
		}

		try {
			// The scale suffix is part of the key, so one URL requested at two thumbnail sizes
			// gives two separate entries in each cache.
			String imageKey = CommonUtils.toCacheKey(data + scale);
			Bitmap bitmap = getBitmap(imageKey);
			if (bitmap == null) {
				DiskCache.DiskCacheSnapshot snap = diskCache.get(imageKey);
				if (snap == null) {
					// Nothing is set on the view here; the loader receives both caches to fill.
					DataCener.getInstance()
							.getCometManager()
							.loadBitmap(memoryCache, data, diskCache, userInfo, scale);
				} else {
					bitmap = decodeSnapshot(snap);
					if (bitmap != null) {
						putBitmap(imageKey, bitmap);
						if (imageView != null && bitmap != null) {
							imageView.setImageBitmap(bitmap);
						}
					}
				}
			} else {
				if (imageView != null && bitmap != null)
					imageView.setImageBitmap(bitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void displayImage(ImageView imageView, String urlString) {
		Bitmap bitmap = null;
		Bitmap bmp = null;

		String md5UrlKey = CommonUtils.toCacheKey(urlString);

		try {
			// Older devices only read BitmapCache, and a miss starts no fetch. If reading the SDK
			// level throws, the call continues with the memory and disk caches.
			if (DataCener.getInstance().getPhoneInfo().getSdkVer() < 12) {
				bmp = (Bitmap) BitmapCache.getInstance(context).get(md5UrlKey);
				if (bmp != null) {
					imageView.setImageBitmap(bmp);
				}
				return;
			}
		} catch (Exception e) {
		}

		if (urlString != null) {
			try {
				// Memory is looked up by the raw URL and disk by its hash, matching how
				// cacheStream and saveBitmap store entries; nothing is fetched when both lookups
				// miss.
				bitmap = getBitmap(urlString);
				if (bitmap == null) {
					DiskCache.DiskCacheSnapshot snap = diskCache.get(md5UrlKey);
					// decodeSnapshot returns null for a missing snapshot, so a disk miss leaves
					// the view unchanged.
					bitmap = decodeSnapshot(snap);
					if (bitmap != null) {
						putBitmap(urlString, bitmap);
						if (imageView != null && bitmap != null) {
							imageView.setImageBitmap(bitmap);
						}
					}
				} else {
					if (imageView != null && bitmap != null)
						imageView.setImageBitmap(bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void cacheStream(String urlString, InputStream in) throws IOException {
		InputStream stream = null;
		OutputStream out = null;
		DiskCache.Editor editor = null;
		Bitmap bitmap = null;

		String md5UrlKey = CommonUtils.toCacheKey(urlString);

		try {
			if (DataCener.getInstance().getPhoneInfo().getSdkVer() < 12) {
				BitmapCache.getInstance(context).put(md5UrlKey, BitmapFactory.decodeStream(in));
				return;
			}
		} catch (Exception e) {
		}

		try {
			if (0 == 0) {
				editor = diskCache.edit(md5UrlKey);
				// A null editor skips the write, but any existing disk entry is still decoded into
				// memory below.
				if (editor == null) {
					stream = null;
					out = null;
				} else {
					out = editor.newOutputStream(0);

					stream = new BufferedInputStream(in, 8192);
					out = new BufferedOutputStream(out, 8192);

					int b;
					// The 8 KB buffers keep this byte-at-a-time copy from reaching the underlying
					// streams on every byte.
					while ((b = stream.read()) != -1) {
						out.write(b);
					}

					out.flush();
					// The commit comes after the flush so the entry holds the whole stream before
					// it is read back.
					editor.commit();
				}

				DiskCache.DiskCacheSnapshot snap = diskCache.get(md5UrlKey);
				bitmap = decodeSnapshot(snap);
				if (bitmap != null) {
					if (memoryCache.get(urlString) == null)
						memoryCache.put(urlString, bitmap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failed copy aborts the open edit instead of committing it.
			if (editor != null)
				editor.abort();
		} finally {
			try {
				// Closing the buffered wrappers also closes the editor stream and the caller's
				// stream; when the editor was null, neither stream was wrapped, so in is left
				// open.
				if (out != null)
					out.close();
				if (stream != null)
					stream.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	public void saveBitmap(String urlString, Bitmap bm) {
		DiskCache.Editor editor = null;
		String md5UrlKey = CommonUtils.toCacheKey(urlString);
		if (DataCener.getInstance().getPhoneInfo().getSdkVer() < 12) {
			BitmapCache.getInstance(context).put(md5UrlKey, bm);
		} else {
			OutputStream out = null;
			try {
				editor = diskCache.edit(md5UrlKey);
				out = editor.newOutputStream(0);

				out = new BufferedOutputStream(out, 8192);
				// JPEG at quality 100, so the stored copy carries no alpha channel.
				bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
				out.close();
				editor.commit();
				DiskCache.DiskCacheSnapshot snap = diskCache.get(md5UrlKey);
				// The read-back decode only decides whether memory is filled; the memory cache
				// receives the original bm, not the decoded copy.
				Bitmap bitmap = decodeSnapshot(snap);
				if (bitmap != null) {
					if (memoryCache.get(urlString) == null)
						memoryCache.put(urlString, bm);
				}
			} catch (Exception e) {
				try {
					if (out != null)
						out.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try {
					if (editor != null)
						editor.abort();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * Decodes value 0 of a disk cache snapshot through its file descriptor and closes its stream;
	 * null when there is no snapshot.
	 */
	public Bitmap decodeSnapshot(DiskCache.DiskCacheSnapshot snap) throws IOException {
		if (snap == null)
			return null;
		FileInputStream snapIn = (FileInputStream) snap.getInputStream(0);
		try {
			return BitmapFactory.decodeFileDescriptor(snapIn.getFD());
		} finally {
			snapIn.close();
		}
	}

	public File getDiskCacheDir(Context context, String cacheName) {
		String cachePath = null;
		// Uses the external cache dir when external storage is mounted or not removable and the
		// context offers one, so "thumb" becomes that path plus "/thumb". Otherwise a mounted card
		// gives the external root plus CACHE_DIR_PATH joined directly to cacheName, and every
		// other case uses the internal cache dir.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			if (context != null && context.getExternalCacheDir() != null) {
				cachePath = context.getExternalCacheDir().getPath();
			} else {
				boolean b_ext_ok = Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED);
				if (b_ext_ok) {
					String APP_DIR = Environment.getExternalStorageDirectory()
							.toString() + AppConstants.CACHE_DIR_PATH;
					return new File(APP_DIR + cacheName);
				} else {
					cachePath = context.getCacheDir().getPath();
				}
			}
		} else {
			cachePath = context.getCacheDir().getPath();
		}

		return new File(cachePath + File.separator + cacheName);
	}

	public int getAppVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// 1 is the fallback when the package can't be found.
		return 1;
	}

	/**
	 * MD5 of key's default-charset bytes as 32 lowercase hex characters; falls back to the decimal
	 * String hashCode when MD5 is unavailable.
	 */
	public String hashKey(String key) {
		String cacheKey;
		try {
			final MessageDigest mDigest = MessageDigest.getInstance("MD5");
			mDigest.update(key.getBytes());
			cacheKey = bytesToHex(mDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			cacheKey = String.valueOf(key.hashCode());
		}
		return cacheKey;
	}

	/**
	 * No-op when the disk cache was never opened.
	 */
	public void flushDiskCache() {
		if (diskCache != null) {
			try {
				diskCache.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private String bytesToHex(byte[] bytes) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(0xFF & bytes[i]);
			// Pads single-digit values so each byte gives two characters; for example, byte 0x0A
			// gives "a", which is written as "0a".
			if (hex.length() == 1) {
				builder.append('0');
			}
			builder.append(hex);
		}
		return builder.toString();
	}

	/**
	 * Copies the HTTP response body into out and returns true once the body is fully read, or
	 * false on IOException. out is closed through its buffer only once that wrapper has been
	 * created.
	 */
	private boolean downloadToStream(String urlString, OutputStream out) {

		HttpURLConnection urlConnection = null;
		BufferedOutputStream BOS = null;
		BufferedInputStream BIS = null;

		try {
			final URL url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			BIS = new BufferedInputStream(urlConnection.getInputStream(), 8192);
			BOS = new BufferedOutputStream(out, 8192);

			int b;
			while ((b = BIS.read()) != -1) {
				BOS.write(b);
			}
			return true;
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}

			try {
				if (BOS != null)
					BOS.close();
				if (BIS != null)
					BIS.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return false;
	}

	public DiskCache getDiskCache() {
		return diskCache;
	}

	public LruCache<String, Bitmap> getMemoryCache() {
		return memoryCache;
	}
}
