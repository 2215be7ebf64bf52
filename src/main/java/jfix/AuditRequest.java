package jfix;

import jconnection.AuditType;

/**
 * Asks the server for the audit of an account's page: a user message (6040) with the account
 * (6160), the page (tab) name and whether the summary or the details are wanted.
 */
public class AuditRequest extends FixRequest2 {
    private static final int MESSAGE_ID = 97;
    private static final int ACCOUNT_TAG = 6160;
    private static final int TAB_TAG = 6951;
    private static final int TYPE_TAG = 6952;

    private final String account;
    private final String tabName;
    private final AuditType type;

    public AuditRequest(String account, String tabName, AuditType type) {
        super(RequestIds.fromPrefix("Audit"));
        this.account = account;
        this.tabName = tabName;
        this.type = type;
        setSummary(account + " " + type);
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendField(sb, 6040, MESSAGE_ID);
        appendHeader(sb);
        appendField(sb, ACCOUNT_TAG, account);
        appendField(sb, TAB_TAG, tabName);
        appendField(sb, TYPE_TAG, type == AuditType.SUMMARY ? "S" : "D");
    }
}
