package jfix;

/**
 * Account names: an account id is one to three capital letters and a number ("U1234567",
 * "DU123"); any other name is a group or a model. An advisor's master account starts with F.
 */
public class MetricsPanel {
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isValid(String accountId) {
        return accountId != null && accountId.trim().matches("[A-Z]{1,3}[0-9]+");
    }

    /** An account rather than a group of accounts. */
    public static boolean isManagedAccount(String acctOrGroup) {
        return isValid(acctOrGroup);
    }

    /** The master account of an advisor, or all its accounts. */
    public static boolean isFaAccount(String account) {
        if (account == null) {
            return false;
        }
        String a = account.trim();
        return a.equalsIgnoreCase("All") || a.matches("F[0-9]+");
    }

    /** The account a name (account, alias or shown form) stands for, or null when none matches. */
    public String translate(String name) {
        return jclient.AppContext.getInstance().getAccountDirectory().findAccount(name);
    }

    /** An executing broker that is the firm itself: none named, or the firm's own clearing code. */
    public static boolean isInternal(String executingBroker) {
        return isBlank(executingBroker) || executingBroker.trim().equalsIgnoreCase("IB");
    }

    /** A destination outside the firm: one that isInternal does not take for the firm itself. */
    public static boolean isExternal(String destination) {
        return !isInternal(destination);
    }

    /** The product types the panel is set to (OATS settings name them when an order has no account); none set. */
    private final java.util.List productTypes = new java.util.ArrayList();

    public java.util.List getProductTypes() {
        return productTypes;
    }

    /** A name an allocation can go to: an account id, or a group or profile name (any name that is not blank). */
    public static boolean isValidTarget(String allocationTargetName) {
        return !isBlank(allocationTargetName);
    }

    /** A code that names no single account but an advisor's whole set. */
    public static boolean isSpecial(String code) {
        return isFaAccount(code);
    }

    public static boolean isSpecialSymbol(String code) {
        return isSpecial(code);
    }

    /** A code that may not be cleared: a no-clearing code ("NC" or "DNC"). */
    public static boolean isRestricted(String code) {
        return code != null && (code.startsWith("NC") || code.startsWith("DNC"));
    }
}
