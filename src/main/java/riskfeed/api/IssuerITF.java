package riskfeed.api;

public interface IssuerITF {
    public static enum IssuerType {
    }
}
