/*
 * Runnable that gives an account to the controller's frame and then initializes and opens that
 * frame.
 */
package jalrotor;

class AccountLoadTask implements Runnable {
    final AccountData account;
    final AccountWindowController owner;

    AccountLoadTask(AccountWindowController controller, AccountData data)
    {
        owner = controller;
        account = data;
    }

    public void run()
    {
        // The order is kept: the account is set first, then initialize runs, then open.
        AccountWindowController.getFrame(owner).setAccount(account);
        AccountWindowController.getFrame(owner).initialize();
        AccountWindowController.getFrame(owner).open();
    }
}
