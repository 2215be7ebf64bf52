package jutils;

/**
 * Checks the names the user gives to things that are saved under their name.
 */
public class NameValidator {
    private static final String[] DEVICE_NAMES = { "CON", "PRN", "AUX", "NUL" };

    /**
     * True for a name that a file cannot be given: a device name (CON, PRN, AUX, NUL, COM1 to COM9,
     * LPT1 to LPT9), in any case and with or without an extension.
     */
    public static boolean isReserved(String name) {
        if (name == null) {
            return false;
        }
        String base = name.trim();
        int dot = base.indexOf('.');
        if (dot >= 0) {
            base = base.substring(0, dot);
        }
        base = base.toUpperCase();
        for (int i = 0; i < DEVICE_NAMES.length; i++) {
            if (DEVICE_NAMES[i].equals(base)) {
                return true;
            }
        }
        return base.length() == 4 && (base.startsWith("COM") || base.startsWith("LPT"))
                && base.charAt(3) >= '1' && base.charAt(3) <= '9';
    }
}
