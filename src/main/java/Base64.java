/**
 * Standard Base64, as the licence file and the text digests store their bytes; hands on to
 * java.util.Base64.
 */
public class Base64 {

	static byte[] encode(byte[] data) {
		return java.util.Base64.getEncoder().encode(data);
	}

	static byte[] decode(String data) {
		// Text that is not valid Base64 throws IllegalArgumentException.
		return java.util.Base64.getDecoder().decode(data);
	}
}
