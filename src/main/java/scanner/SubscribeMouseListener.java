package scanner;

import java.awt.event.MouseEvent;

import trader.common.tag.TagConstants;

import jcolumn.HyperLinkTooltip;

import veldaren.TooltipHandler;

/**
 * Shows the subscribe link tooltip for mouse events over the table.
 */
class SubscribeMouseListener implements TooltipHandler {
  final ScanTablePanel owner;

  SubscribeMouseListener(ScanTablePanel owner) {
    this.owner = owner;
  }

  /**
   * Every hover shows the subscribe message and link. Clicking the link runs a SubscribeAction
   * bound to this listener.
   */
  public void onHover(final MouseEvent e) {
    HyperLinkTooltip.show(e, TagConstants.SUBSCRIBE_MESSAGE.getText(), TagConstants.SUBSCRIBE_LINK.getText(),
        new SubscribeAction(this));
  }
}
