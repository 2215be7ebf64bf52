/*
 * Passes the window-closing event to the account frame's onClose handler.
 */
package jalrotor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AccountWindowCloseListener extends WindowAdapter
{
   final AccountFrame frame;

   AccountWindowCloseListener(AccountFrame accountFrame)
   {
      frame = accountFrame;
   }

   public void windowClosing(WindowEvent e)
   {
      frame.onClose();
   }
}
