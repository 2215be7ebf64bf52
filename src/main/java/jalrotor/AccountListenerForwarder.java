package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * Relays each feed callback to the controller's current frame.
 */
class AccountListenerForwarder extends AccountListenerAdapter
{
   final AccountWindowController owner;

   /**
    * The frame is looked up at each event because it is created after this object is built.
    */
   AccountListenerForwarder(AccountWindowController controller)
   {
      super();
      owner = controller;
   }

   /**
    * Every callback here needs a non-null frame; events that arrive before openAccount creates one
    * would fail.
    */
   public void onMessage(AccountUpdate accountupdate)
   {
      AccountWindowController.getFrame(owner).onMessage(accountupdate);
   }

   public void onAccountChanged(AccountData accountdata)
   {
      AccountWindowController.getFrame(owner).onAccountChanged(accountdata);
   }

   public void onRowChanged(AccountRow accountrow, boolean flag)
   {
      AccountWindowController.getFrame(owner).onRowChanged(accountrow, flag);
   }

   public void onSummaryUpdated(AccountSummary accountsummary, SummaryFormat summaryformat)
   {
      AccountWindowController.getFrame(owner).onSummaryUpdated(accountsummary, summaryformat);
   }

   public void onRowsChanged(AccountRow aaccountrow[])
   {
      AccountWindowController.getFrame(owner).onRowsChanged(aaccountrow);
   }

   public void onSummaryChanged(AccountSummary accountsummary)
   {
      AccountWindowController.getFrame(owner).onSummaryChanged(accountsummary);
   }

   public void onSpecChanged(AccountSpec accountspec)
   {
      AccountWindowController.getFrame(owner).onSpecChanged(accountspec);
   }

   public void onRowRemoved(AccountRow accountrow, boolean flag)
   {
      AccountWindowController.getFrame(owner).onRowRemoved(accountrow, flag);
   }
}
