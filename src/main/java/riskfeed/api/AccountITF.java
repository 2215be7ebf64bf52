package riskfeed.api;

public interface AccountITF {
}
