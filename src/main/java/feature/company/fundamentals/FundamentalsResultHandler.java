package feature.company.fundamentals;

import feature.company.fundamentals.types.FundamentalsType;

import jclient.UserCredentials;

/** Told how a fundamentals subscription ended. */
public interface FundamentalsResultHandler {
    /** No data of the type could be had. */
    void handleFailure(UserCredentials credentials, FundamentalsType type, String reason);
}
