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
}
