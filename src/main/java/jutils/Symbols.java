package jutils;

import jfix.SymbolValidator;

/** Checks of instrument symbols. */
public class Symbols {
    /** True for a symbol that is given and holds only the characters a symbol may have. */
    public static boolean isValid(String symbol) {
        return symbol != null && symbol.trim().length() > 0 && !SymbolValidator.hasIllegalChars(symbol);
    }
}
