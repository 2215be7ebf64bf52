package feature.optionhedger;

import jalrotor.Account;
import jalrotor.def.AccountSpec;

/**
 * A line of the write options table to be written: the account it is for, as a spec or an
 * account, and its quantity (negative to sell).
 */
public class HedgeEntry {
    private final AccountSpec accountSpec;
    private final Account account;
    private final int quantity;

    public HedgeEntry(AccountSpec accountSpec, Account account, int quantity) {
        this.accountSpec = accountSpec;
        this.account = account;
        this.quantity = quantity;
    }

    public AccountSpec getAccountSpec() {
        return accountSpec;
    }

    public Account getAccount() {
        return account;
    }

    public int getQuantity() {
        return quantity;
    }
}
