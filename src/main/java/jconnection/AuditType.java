package jconnection;

/**
 * What an account audit shows: the summary or the details.
 */
public enum AuditType {
    SUMMARY,
    DETAILS
}
