/*
 * Passes each change event on as LayoutModeMenu.handleChange for its owner menu, without reading
 * the event.
 */
package jclient.popup;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeForwarder implements ChangeListener {
   final LayoutModeMenu owner;

   ChangeForwarder(LayoutModeMenu owner) {
      this.owner = owner;
   }

   public void stateChanged(ChangeEvent event) {
      LayoutModeMenu.handleChange(this.owner);
   }
}
