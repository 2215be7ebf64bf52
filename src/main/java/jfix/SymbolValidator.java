/*
 * Scans a symbol one character at a time and reports true at the first character outside letters,
 * digits and the allowed punctuation; a null symbol passes.
 */
package jfix;

/** Symbols hold letters, digits, spaces and . - / & only. */
public class SymbolValidator {
    public static boolean hasIllegalChars(String symbol) {
        if (symbol == null) {
            return false;
        }
        for (char c : symbol.toCharArray()) {
            // Character.isLetterOrDigit also accepts non-ASCII Unicode letters and digits.
            if (!Character.isLetterOrDigit(c) && " .-/&".indexOf(c) < 0) {
                return true;
            }
        }
        return false;
    }
}
