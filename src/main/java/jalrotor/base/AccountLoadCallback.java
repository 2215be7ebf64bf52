package jalrotor.base;

import jalrotor.def.AccountSpec;

/**
 * Run when an account that a table asked for has arrived: the table's rows are made for it then.
 */
public class AccountLoadCallback implements Runnable {
    final AccountTableModel model;

    final AccountSpec spec;

    public AccountLoadCallback(AccountTableModel model, AccountSpec spec) {
        this.model = model;
        this.spec = spec;
    }

    public void run() {
        model.loadSpec(spec);
    }
}
