package jfix;

/** Account codes: an advisor's group code names a group of accounts, not one account. */
public class AccountCodes {
    public static boolean isGroupCode(String code) {
        return code != null && code.length() > 0 && !MetricsPanel.isValid(code);
    }
}
