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
}
