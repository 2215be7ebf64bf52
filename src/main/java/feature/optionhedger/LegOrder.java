package feature.optionhedger;

import jalrotor.Account;
import jalrotor.def.AccountSpec;

/**
 * One rollover order to place: the account it is for, as a spec or an account, and its quantity
 * (above zero buys, else sells); the same line as a write entry.
 */
public class LegOrder extends HedgeEntry {

    public LegOrder(AccountSpec accountSpec, Account account, int quantity) {
        super(accountSpec, account, quantity);
    }
}
