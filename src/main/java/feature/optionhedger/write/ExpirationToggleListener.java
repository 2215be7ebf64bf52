/*
 * Action listener that shows the expiration panel while the duration combo has NEAREST selected
 * and hides it for any other choice.
 */
package feature.optionhedger.write;

import feature.optionhedger.ExpirationDuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.LinePanel;

class ExpirationToggleListener
  implements ActionListener
{
  final LinePanel expirationPanel;
  final WriteOptionsPanel owner;

  ExpirationToggleListener(WriteOptionsPanel owner, LinePanel expirationPanel)
  {
    this.owner = owner;
    this.expirationPanel = expirationPanel;
  }

  public void actionPerformed(ActionEvent e)
  {
    expirationPanel.setVisible(WriteOptionsPanel.getDurationCombo(owner).getSelectedItem() == ExpirationDuration.NEAREST);
  }
}
