/*
 * On each host resize, sets the content panel's preferred width to the host's preferred width
 * while keeping the panel's current height, then records that preferred size as the host's pending
 * size.
 */
package scanner;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Keeps the content panel as wide as the host when the host is resized.
 */
class ComponentResizeAdapter extends ComponentAdapter {
  final ScanPanelHost owner;

  ComponentResizeAdapter(ScanPanelHost owner) {
    this.owner = owner;
  }

  @Override
  public void componentResized(final ComponentEvent e) {
    // With bypassChecks set, the checks and the width change are skipped; only the current
    // preferred size is recorded.
    boolean bypass = ScannerListItem.bypassChecks;
    if (!bypass) {
      // While a pending size is already recorded, the event leaves everything unchanged.
      if (ScanPanelHost.getPendingSize(owner) != null) {
        return;
      }
      if (!owner.isAutoSize()) {
        return;
      }
      owner.getContentPanel().setPreferredSize(new Dimension(owner.getPreferredSize().width,
          owner.getContentPanel().getSize().height));
    }
    ScanPanelHost.setPendingSize(owner, owner.getContentPanel().getPreferredSize());
  }
}
