package feature.oats.config;

import feature.oats.enums.AccountType;
import feature.oats.enums.MemberType;

/**
 * The OATS defaults an account entry carries: its account and member type and its OATS value.
 */
public class OatsAccountDefault {
    private final String accountName;
    private final AccountType accountType;
    private final MemberType memberType;
    private final String oatsValue;
    private final boolean fromAccount;

    public OatsAccountDefault(String accountName, AccountType accountType, MemberType memberType, String oatsValue, boolean fromAccount) {
        this.accountName = accountName;
        this.accountType = accountType;
        this.memberType = memberType;
        this.oatsValue = oatsValue;
        this.fromAccount = fromAccount;
    }
}
