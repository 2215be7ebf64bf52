/*
 * Relays a menu action to the owner's receiver, handing it the owner's argument. With guard at
 * zero it returns without forwarding when both firstOf and secondOf give null.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
   final ActionOwner owner;

   ActionForwarder(ActionOwner owner) {
      this.owner = owner;
   }

   // Forwards only when at least one of the two sources is present.
   public void actionPerformed(ActionEvent event) {
      int flow = BaseTablePopup.guard;
      ActionOwner current = this.owner;
      if (flow == 0) {
         // A non-null first source is enough, so the second is not looked up then.
         if (ActionOwner.firstOf(current) == null) {
            current = this.owner;
            if (flow == 0) {
               if (ActionOwner.secondOf(current) == null) {
                  return;
               }

               current = this.owner;
            }
         } else {
            current = this.owner;
         }
      }

      // With guard nonzero both null checks are skipped and the call always runs.
      ActionOwner.receiverOf(current).accept(ActionOwner.argumentOf(this.owner));
   }
}
