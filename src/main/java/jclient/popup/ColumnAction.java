/*
 * Runs ColumnMenuItem.invokeDelete for its owner item whenever the item fires, without reading the
 * event.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnAction implements ActionListener {
   final ColumnMenuItem owner;

   ColumnAction(ColumnMenuItem owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      ColumnMenuItem.invokeDelete(this.owner);
   }
}
