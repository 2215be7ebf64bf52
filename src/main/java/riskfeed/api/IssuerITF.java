package riskfeed.api;

/**
 * The issuer of a bond.
 */
public interface IssuerITF {
    public static enum IssuerType {
        UNKNOWN
    }
}
