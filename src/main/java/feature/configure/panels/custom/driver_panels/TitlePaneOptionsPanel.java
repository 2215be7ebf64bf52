/*
 * Builds the title-pane options panel from five rows, each given the StyleSettingsPanel owner. Two
 * rows get hints that Language looks up by key, and the last is a column-count choice.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel2;
import ji18n.Language;
import trader.common.tag.TagConstants;

class TitlePaneOptionsPanel extends ConfigPanel2
{
  final StyleSettingsPanel owner;

  public TitlePaneOptionsPanel(StyleSettingsPanel owner)
  {
    // The display and tooltip panels pass true, true here, while this panel passes true, false.
    super(true, false);
    this.owner = owner;
    add(new ValueOption(this, "Use_OS_Title_Pane", owner), Language.get("Use_OS_Title_Pane_hint"));
    add(new UISettingsOption(this, "Show_grid_lines_setting", owner), Language.get("Show_grid_lines_setting_Hint"));
    add(new BooleanOption2(this, "Configuration_Property26", owner));
    add(new WindowVisibilityOption(this, TagConstants.WINDOW_VISIBILITY.getText(), owner));
    // The column counts offered are 0, 1, 2, 3 and 4 as boxed Integers, in that order.
    Object[] columnCounts = { new Integer(0), new Integer(1), new Integer(2), new Integer(3), new Integer(4) };

    add(new ColumnCountOption(this, TagConstants.COLUMN_COUNT.getText(), columnCounts, owner));
  }
}
