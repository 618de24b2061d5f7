/*
 * Stand-in for the codec library's ByteEncoder (no published artifact serves the "codec"
 * package): Base64 encoding in the sun.misc.BASE64Encoder shape, a String result with lines
 * wrapped at 76 characters, over java.util.Base64.
 */
package codec;

import java.util.Base64;

public class ByteEncoder {

	public String encode(byte[] b) {
		return new String(Base64.getMimeEncoder(76, new byte[] { '\n' }).encode(b));
	}
}
