package jfa.profiles;

import jalrotor.def.AccountSpec;

/**
 * The account profile an order ticket works for.
 */
public class Profile {
    private final AccountSpec m_account;

    public Profile(AccountSpec account) {
        m_account = account;
    }

    public AccountSpec getAccount() {
        return m_account;
    }

    /** An account (or group) is given for the profile. */
    public boolean isSet() {
        return m_account != null && m_account.hasAcctOrGroup();
    }
}
