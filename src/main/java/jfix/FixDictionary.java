package jfix;

import java.util.HashMap;
import java.util.Map;

/** The names the server gives accounts, by account. */
public class FixDictionary {
    private final Map<String, String> accounts = new HashMap<String, String>();

    /** The server's name of the account, or the account itself when it has none. */
    public String translateAccount(String account) {
        String name = accounts.get(account);
        return name != null ? name : account;
    }
}
