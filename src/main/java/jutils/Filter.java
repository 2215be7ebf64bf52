package jutils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** The accounts an order may be allocated to, as the session's account filter names them. */
public class Filter {
    private final Set accounts;

    public Filter(Collection accounts) {
        this.accounts = new HashSet(accounts);
    }

    public boolean accepts(String account) {
        return accounts.contains(account);
    }
}
