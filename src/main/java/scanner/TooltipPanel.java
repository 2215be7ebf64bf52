package scanner;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Panel that passes tooltip requests to the table's tooltip handler.
 */
class TooltipPanel extends JPanel {
  final ScanTablePanel owner;

  TooltipPanel(ScanTablePanel owner) {
    this.owner = owner;
  }

  @Override
  public String getToolTipText(final MouseEvent e) {
    // The tooltip is shown through the table's handler. Returning null keeps Swing from showing a
    // tooltip of its own.
    ScanTablePanel.getTooltipHandler(owner).onHover(e);
    return null;
  }
}
