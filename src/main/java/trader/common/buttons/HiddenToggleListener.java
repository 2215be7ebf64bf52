/*
 * Applies the hidden-items checkbox to the manager. Turning it on first asks for confirmation, and
 * a refusal unticks the box and leaves the manager unchanged. Turning it off is passed to the
 * manager without a prompt.
 */
package trader.common.buttons;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pelbetec.selection.FilterTable;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

class HiddenToggleListener
  implements ActionListener
{
  public void actionPerformed(ActionEvent e) {
    // The window that contains the panel becomes the parent of the confirmation dialog.
    Window prefDialog = FilterTable.windowOf(owner);
    if (!ButtonsPanel.altMode) {
      if (ButtonsPanel.selectorOf(owner).isSelected() && !StringUtils.confirm((Component) prefDialog,TagConstants.HIDDEN_TOGGLE_CONFIRM.getText())) {
        ButtonsPanel.selectorOf(owner).setSelected(false);
        if (!ButtonsPanel.altMode)
          return;
      }
    }
    ButtonsPanel.mgrOf(owner).setHiddenShown(ButtonsPanel.selectorOf(owner).isSelected(),true);
  }

  HiddenToggleListener(ButtonsPanel owner) {
    this.owner = owner;
  }

  final ButtonsPanel owner;
}
