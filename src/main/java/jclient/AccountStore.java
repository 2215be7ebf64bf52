package jclient;

import java.util.HashMap;
import java.util.Map;

import jalrotor.Account;
import jalrotor.def.AccountSpec;

/** The session's accounts (and groups) by their code, each with the values and positions the account updates filled in. */
public class AccountStore {
    private final Map accounts = new HashMap();

    /** The account of the spec; made empty when asked to create it, else null while unknown. */
    public synchronized Account getAccount(AccountSpec spec, boolean create) {
        String id = spec == null ? null : spec.getAcctOrGroup();
        Account account = (Account) accounts.get(id);
        if (account == null && create) {
            account = new Account(id);
            accounts.put(id, account);
        }
        return account;
    }

    /** Whether the data of the account (or group) is loaded. */
    public synchronized boolean contains(String acctOrGroup) {
        Account account = (Account) accounts.get(acctOrGroup);
        return account != null && account.isLoaded();
    }
}
