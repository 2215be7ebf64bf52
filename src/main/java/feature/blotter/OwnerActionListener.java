/*
 * Action listener that runs one fixed panel command on its blotter panel whenever it fires; the
 * event itself is ignored.
 */
package feature.blotter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener {
  final BlotterPanel owner;
  private final PanelCommand event;

  private OwnerActionListener(BlotterPanel owner, PanelCommand event) {
    this.owner = owner;
    this.event = event;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    // The command is fixed at construction, so one listener always triggers the same command.
    BlotterPanel.runCommand(owner, event );
  }

  // used by BlotterPanel, which cannot reach the private constructor
  OwnerActionListener(BlotterPanel owner, PanelCommand event, BlotterPanelAccess access) {
    this(owner, event);
  }
}
