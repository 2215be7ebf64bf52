/*
 * Renders hotkey table cells with the default look, but paints a row red when the panel's hotkey
 * list marks that row invalid.
 */
package feature.configure;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ConfigTableCellRenderer
  extends DefaultTableCellRenderer
{
  private ConfigTableCellRenderer(HotkeyPopupPanel dialog) {
    this.error = dialog;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // The background is cleared first because one renderer is reused for every cell, so a red row
    // would otherwise tint the next cell drawn.
    boolean warn = ConfigurationManager.warn; setBackground(null); Component label = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    
    // invalid rows are painted red
    if (!warn) if (HotkeyPopupPanel.getHotkeys(this.error) != null) if (!warn) if ((HotkeyPopupPanel.getHotkeys(this.error)).getRow(row).isInvalid()) {
          setBackground(Color.RED);
        }  
    return warn ? this.error : label;
  }
  final HotkeyPopupPanel error;
  ConfigTableCellRenderer(HotkeyPopupPanel dialog, NoOpHolder guard) {
    this(dialog);
  }
}
