package feature.optionhedger;

import jalrotor.Account;
import jalrotor.def.AccountSpec;

/**
 * One rollover order to place: the account it is for, as a spec or an account, and its quantity
 * (above zero buys, else sells).
 */
public class LegOrder {
    private final AccountSpec accountSpec;
    private final Account account;
    private final int quantity;

    public LegOrder(AccountSpec accountSpec, Account account, int quantity) {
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
