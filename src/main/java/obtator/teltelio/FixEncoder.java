package obtator.teltelio;

import java.util.Base64;

/**
 * Binary payloads travel in a FIX field as Base64 text, which holds no field separator.
 */
public class FixEncoder {
    private FixEncoder() {
    }

    public static byte[] encode(byte[] payload) {
        return Base64.getEncoder().encode(payload);
    }
}
