/*
 * Lays out four display-option rows in a fixed order; the second row is passed with a hint text
 * that Language looks up by key.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel2;
import ji18n.Language;
import trader.common.tag.TagConstants;

/**
 * Panel control for display stuff.
 */
public class DisplayOptionsPanel extends ConfigPanel2
{

  public DisplayOptionsPanel()
  {
    super(true, true);
    add(new ShowLegExecutionsOption(this, "Display_stocks_with_options"));
    // The hint is looked up by key at construction time and passed along with the show-all-in-base
    // row.
    add(new ViewOption(this, TagConstants.SHOW_ALL_IN_BASE.getText()), Language.get("Show_all_in_base_Hint"));
    add(new ResizeOption(this, TagConstants.RESIZE.getText()));
    add(new CacheFlagOption(this, "HighlightHighLow"));
  }
}
