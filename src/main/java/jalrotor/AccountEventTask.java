package jalrotor;

/**
 * Brings the selector in line with the account data after it changed, on the event thread.
 */
class AccountEventTask implements Runnable {
    final AccountEventHandler owner;
    final AccountData account;

    AccountEventTask(AccountEventHandler owner, AccountData account) {
        this.owner = owner;
        this.account = account;
    }

    public void run() {
        SummaryPanel.refresh(owner.selector);
    }
}
