/*
 * Pushes a checkbox's state into the CONFIG_NOTICE message setting each time the box is clicked.
 */
package feature.configure;

import feature.messages.MessageSettings;
import feature.messages.Messages;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class CheckBoxActionListener
  implements ActionListener
{
  CheckBoxActionListener(InfoPanel controller, JCheckBox checkbox) {
    this.controller = controller;
    this.checkbox = checkbox;
  }

  
  public void actionPerformed(ActionEvent e) {
    MessageSettings setting = Messages.CONFIG_NOTICE;
    boolean selected = this.checkbox.isSelected();
    // With ConfigurationManager.warn false the setting gets the opposite of the box, so a ticked
    // box disables the notice.
    if (!ConfigurationManager.warn) {
      selected = !selected;
    }
    setting.setEnabled(selected);
  }
  final JCheckBox checkbox;
  final InfoPanel controller;
}
