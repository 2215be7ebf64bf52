package jccp;

/** Reads numbers of any bit width from a byte array, most significant bit first. */
public class BitInputStream {
    private final byte[] data;
    private final int bitLength;
    private int position;

    public BitInputStream(byte[] data, int bitLength) {
        this.data = data;
        this.bitLength = bitLength;
    }

    public int available() {
        return bitLength - position;
    }

    /** The next count bits (at most 32) as an unsigned number; throws past the end. */
    public int readBits(int count) {
        if (position + count > bitLength) {
            throw new BitStreamException();
        }
        long result = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[position >> 3] >> (7 - (position & 7))) & 1;
            result = (result << 1) | bit;
            position++;
        }
        return (int) result;
    }
}
