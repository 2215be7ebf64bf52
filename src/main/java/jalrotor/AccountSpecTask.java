package jalrotor;

/**
 * Brings the selector in line with the session's account after its spec changed, on the event
 * thread.
 */
class AccountSpecTask implements Runnable {
    final AccountEventHandler owner;

    AccountSpecTask(AccountEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        SummaryPanel.refresh(owner.selector);
    }
}
