package jclient;

import java.text.NumberFormat;

/**
 * Writes a traded volume as a whole number with grouping.
 */
public class VolumeFormat {
    public static final VolumeFormat DEFAULT = new VolumeFormat();

    public String format(long volume) {
        return NumberFormat.getIntegerInstance().format(volume);
    }
}
