package obtator.jconnection;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A link clicked in the progress text cancels the login, like the Cancel button.
 */
class LoginDialogLinkListener implements HyperlinkListener {
   final LoginDialog dialog;

   LoginDialogLinkListener(LoginDialog dialog) {
      this.dialog = dialog;
   }

   public void hyperlinkUpdate(HyperlinkEvent e) {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
         LoginDialog.triggerCancel(this.dialog);
      }
   }
}
