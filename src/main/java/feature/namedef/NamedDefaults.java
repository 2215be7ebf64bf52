package feature.namedef;

import belvalio.OrderDefault;

import jutils.StringUtils;

/**
 * Lookups of the named order defaults that rows and contracts use.
 */
public class NamedDefaults {

    /** A named default can be used when it has a name and an order type. */
    public static boolean isValid(OrderDefault dflt) {
        return StringUtils.isNotEmpty(dflt.getName()) && dflt.getOrderType() != null;
    }

    /**
     * The parent name that defaults of a security type are stored under: the type code trimmed
     * and in upper case, null when it is empty.
     */
    public static String normalizeSecType(String secType) {
        if (secType == null || secType.trim().length() == 0) {
            return null;
        }
        return secType.trim().toUpperCase();
    }
}
