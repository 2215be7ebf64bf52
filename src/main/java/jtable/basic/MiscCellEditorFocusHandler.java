/*
 * When the owning editor's text field gains focus and the editor's caret-to-end setting is on,
 * moves the caret past the last character so typing appends.
 */
package jtable.basic;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

import jutils.StringUtils;

class MiscCellEditorFocusHandler extends FocusAdapter {
   final MiscCellEditor owner;

   MiscCellEditorFocusHandler(final MiscCellEditor owner) {
      this.owner = owner;
   }

   @Override
   public void focusGained(FocusEvent event) {
      if (!MiscCellEditor.isCaretToEndOnFocus(this.owner)) {
         return;
      }

      // The editor component is cast to JTextField; the caret moves only when the text is not
      // empty.
      String text = ((JTextField)this.owner.getComponent()).getText();
      if (StringUtils.isNotEmpty(text)) {
         ((JTextField)this.owner.getComponent()).setCaretPosition(text.length());
      }

   }
}
