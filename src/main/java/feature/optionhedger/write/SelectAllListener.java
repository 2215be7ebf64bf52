/*
 * Action listener that starts a load on the panel with the flag true; ReloadTask makes the same
 * call with false.
 */
package feature.optionhedger.write;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllListener
  implements ActionListener
{
  final WriteOptionsPanel owner;

  SelectAllListener(WriteOptionsPanel owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    WriteOptionsPanel.startLoadFor(owner, true);
  }
}
