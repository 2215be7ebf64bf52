package ixnorel;

/**
 * Text checks for request fields.
 */
public interface TipProvider {
    static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Trims the text and turns runs of blanks into single '_', the field separator; null gives "". */
    static String normalize(String s) {
        return s == null ? "" : s.trim().replaceAll("\\s+", "_");
    }
}
