/*
 * Relays each account listener callback, with its arguments unchanged, to the AccountFrame held by
 * the owning AccountWindowController. The frame is looked up through getFrame on every call
 * instead of being cached, so each event reaches whatever frame the controller holds at that
 * moment.
 */
package jalrotor;

import jalrotor.def.AccountSpec;

class AccountListenerForwarder extends AccountListenerAdapter
{
   final AccountWindowController owner;

   AccountListenerForwarder(AccountWindowController controller)
   {
      super();
      owner = controller;
   }

   public void onMessage(AccountUpdate update)
   {
      // openAccount creates the frame before it adds this forwarder to the account manager, so
      // events that arrive after registration find a frame.
      AccountWindowController.getFrame(owner).onMessage(update);
   }

   public void onAccountChanged(AccountData data)
   {
      AccountWindowController.getFrame(owner).onAccountChanged(data);
   }

   public void onRowChanged(AccountRow row, boolean flag)
   {
      AccountWindowController.getFrame(owner).onRowChanged(row, flag);
   }

   public void onSummaryUpdated(AccountSummary summary, SummaryFormat format)
   {
      AccountWindowController.getFrame(owner).onSummaryUpdated(summary, format);
   }

   public void onRowsChanged(AccountRow rows[])
   {
      AccountWindowController.getFrame(owner).onRowsChanged(rows);
   }

   public void onSummaryChanged(AccountSummary summary)
   {
      AccountWindowController.getFrame(owner).onSummaryChanged(summary);
   }

   public void onSpecChanged(AccountSpec spec)
   {
      AccountWindowController.getFrame(owner).onSpecChanged(spec);
   }

   public void onRowRemoved(AccountRow row, boolean flag)
   {
      AccountWindowController.getFrame(owner).onRowRemoved(row, flag);
   }
}
