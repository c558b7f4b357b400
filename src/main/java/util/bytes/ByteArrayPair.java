/*
 * Holds two byte arrays together as one pair of references that cannot be reassigned.
 */
package util.bytes;

public final class ByteArrayPair {

	public final byte[] first;

	public final byte[] second;

	public ByteArrayPair(byte[] first, byte[] second) {
		this.first = first;
		this.second = second;
	}

}
