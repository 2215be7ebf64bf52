/*
 * A buttons panel for the blotter's buttons section: it passes the config and button manager to
 * the base panel, keeps its owning section, and swaps the default border for a toolbar border
 * built from the panel's own toolbar components.
 */
package feature.blotter;

import trader.common.ToolbarBorder;
import trader.common.buttons.ButtonsPanel;
import trader.common.tag.DescriptionTag;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

class BlotterButtonsPanel extends ButtonsPanel {
  final ButtonsSection owner;

  BlotterButtonsPanel(final ButtonsSection owner, TraderConfig traderConfig, ButtonsMgr buttonsMgr) {
    super(traderConfig, buttonsMgr);
    this.owner = owner;
  }

  @Override
  protected ToolbarBorder createBorder(final DescriptionTag resource) {
    return ToolbarBorder.create(createToolbarComponents(resource), true, false);
  }
}
