/*
 * Prepares the controller's frame for showing, then makes it visible if it is not visible yet.
 */
package jalrotor;

class ShowAccountWindowTask implements Runnable {
    final AccountWindowController owner;

    ShowAccountWindowTask(AccountWindowController controller)
    {
        owner = controller;
    }

    public void run()
    {
        AccountWindowController.getFrame(owner).prepareToShow();
        if (!AccountWindowController.getFrame(owner).isVisible())
            AccountWindowController.getFrame(owner).setVisible(true);
    }
}
