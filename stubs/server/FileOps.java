// Stand-in for the app's backend server: file uploads (a Qiniu-like form upload with an upload
// token, and the signed /uploadimage form) and plain GETs of stored files; seeded picture paths
// get a small generated PNG and page paths a small HTML page (an agency's page is made from its
// record). Not part of the app.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.StandInServer.*;

final class FileOps {

	private final Store st;

	FileOps(StandInServer srv) {
		st = srv.st();
	}

	/** One part of a multipart body. */
	private static final class Part {
		String filename;
		byte[] data;
	}

	// ---- uploads ----

	void upload(HttpExchange ex, byte[] raw, String contentType, String path) throws IOException {
		Map<String, Part> parts = parse(raw, contentType);
		Part file = null;
		for (Part p : parts.values()) {
			if (p.filename != null) {
				file = p;
			}
		}
		String token = text(parts.get("token"));
		boolean legacy = path.endsWith("uploadimage");
		if (legacy ? st.tokenUser(token) == null : !st.isUptoken(token)) {
			reply(ex, 401, legacy ? fail(1100, "请先登录") : error("invalid upload token"));
			return;
		}
		if (file == null || file.data.length == 0) {
			reply(ex, 400, legacy ? fail(400, "没有文件") : error("file is empty"));
			return;
		}
		String key = text(parts.get("key"));
		String ext = file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.')) : "";
		if (blank(key) || key.endsWith("/")) {
			key = (blank(key) ? "upload/" : key) + "f" + st.newId() + ext;
		} else if (st.file(key) != null) {
			key = key + "-" + st.newId();
		}
		if (key.startsWith("/")) {
			key = key.substring(1);
		}
		st.putFile(key, file.data);
		JsonObject o = legacy ? ok() : new JsonObject();
		o.addProperty("key", key);
		o.addProperty("url", st.base + "/" + key);
		o.addProperty("hash", sha1(file.data));
		o.addProperty("size", file.data.length);
		try {
			BufferedImage img = ImageIO.read(new ByteArrayInputStream(file.data));
			if (img != null) {
				o.addProperty("w", img.getWidth());
				o.addProperty("h", img.getHeight());
			}
		} catch (IOException | RuntimeException notAnImage) {
			// a voice file or other data: no size
		}
		reply(ex, 200, o);
	}

	private static JsonObject error(String text) {
		JsonObject o = new JsonObject();
		o.addProperty("error", text);
		return o;
	}

	private static void reply(HttpExchange ex, int status, JsonObject o) throws IOException {
		send(ex, status, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
	}

	private static String text(Part p) {
		return p == null ? null : new String(p.data, StandardCharsets.UTF_8).trim();
	}

	private static String sha1(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** Splits a multipart/form-data body into its named parts. */
	private static Map<String, Part> parse(byte[] raw, String contentType) {
		Map<String, Part> parts = new HashMap<>();
		int b = contentType.indexOf("boundary=");
		if (b < 0) {
			return parts;
		}
		String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(raw, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
				break;
			}
			int next = indexOf(raw, delim, start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd > 0 && headEnd < next) {
				String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
				int end = next - 2 >= headEnd + 4 ? next - 2 : next;
				Part p = new Part();
				p.data = Arrays.copyOfRange(raw, headEnd + 4, end);
				p.filename = attr(head, "filename");
				String name = attr(head, "name");
				if (name != null) {
					parts.put(name, p);
				}
			}
			pos = next;
		}
		return parts;
	}

	private static String attr(String head, String key) {
		for (String piece : head.split(";|\r\n")) {
			piece = piece.trim();
			if (piece.startsWith(key + "=")) {
				return piece.substring(key.length() + 1).replace("\"", "");
			}
		}
		return null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	// ---- GETs of files ----

	void serve(HttpExchange ex, String path) throws IOException {
		byte[] stored = st.file(path);
		String lower = path.toLowerCase();
		if (stored != null) {
			send(ex, 200, type(lower), stored);
		} else if (lower.matches(".*\\.(png|jpg|jpeg|gif|bmp|webp)")) {
			send(ex, 200, "image/png", picture(path));
		} else if (lower.matches(".*\\.(html|htm|jsp)")) {
			send(ex, 200, "text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"></head><body>"
					+ page(path) + "</body></html>").getBytes(StandardCharsets.UTF_8));
		} else {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * An agency's page (its eduorg_homepage) shows its record with the links into the app that the
	 * agency screen reads: each of its courses (6004), its style (6006, type 0) and its teachers
	 * (type 1). An advert page (20000) ends with the link into the app that the advert screen waits
	 * for. Any other page shows its path.
	 */
	private String page(String path) {
		JsonObject a = st.find("agencies", "eduorg_homepage", st.base + "/" + path);
		if (a == null) {
			return "<p>" + path + "</p>" + (path.toLowerCase().startsWith("html/advert")
					? link("6000&amp;&amp;entertype=0", "进入") : "");
		}
		StringBuilder sb = new StringBuilder("<h3>" + s(a, "eduorg_name") + "</h3><p>" + s(a, "eduorg_address") + "</p>");
		for (JsonObject c : st.all("agency_courses", "eduorg_id", s(a, "eduorg_id"))) {
			sb.append(link("6004&amp;&amp;courseid=" + s(c, "course_id"), s(c, "course_name")));
		}
		String gallery = "6006&amp;&amp;objectid=" + s(a, "eduorg_id") + "&amp;&amp;type=";
		return sb + link(gallery + 0, "机构风采") + link(gallery + 1, "老师风采");
	}

	private static String link(String action, String text) {
		return "<p><a href=\"http://clientdofunction?action=" + action + "\">" + text + "</a></p>";
	}

	private static String type(String path) {
		if (path.endsWith(".png")) {
			return "image/png";
		}
		if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
			return "image/jpeg";
		}
		if (path.endsWith(".amr")) {
			return "audio/amr";
		}
		return "application/octet-stream";
	}

	/** A small PNG whose colour comes from the path. */
	private static byte[] picture(String path) throws IOException {
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(path.hashCode() | 0x404040).getRGB();
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 16; y++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
