/*
 * Stand-in for the codec library's ByteDecoder (no published artifact serves the "codec"
 * package): Base64 decoding in the sun.misc.BASE64Decoder shape, over java.util.Base64.
 * Line breaks in the input are skipped; malformed input (e.g. bad padding) throws IOException.
 */
package codec;

import java.io.IOException;
import java.util.Base64;

public class ByteDecoder {

	public byte[] decode(String s) throws IOException {
		try {
			return Base64.getMimeDecoder().decode(s);
		} catch (IllegalArgumentException e) {
			throw new IOException(e);
		}
	}
}
