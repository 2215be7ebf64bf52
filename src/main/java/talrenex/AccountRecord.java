package talrenex;

import jalrotor.AccountRow;

/** One value of an account as its subscription publishes it. */
public class AccountRecord {
    private final AccountRow row;

    public AccountRecord(AccountRow row) {
        this.row = row;
    }

    public AccountRow getRow() {
        return row;
    }
}
