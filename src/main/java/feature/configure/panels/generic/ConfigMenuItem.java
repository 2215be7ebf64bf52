package feature.configure.panels.generic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

import jcolumn.Column;
import jcolumn.ColumnGroup;

/**
 * A check box menu item over a yes/no option row (ConfigItem) of the configuration: it shows the
 * option's title and value, and a click writes the new value through the row.
 */
@SuppressWarnings("serial")
public class ConfigMenuItem extends JCheckBoxMenuItem {
	private final ConfigItem item;

	public ConfigMenuItem(ConfigItem item, ColumnGroup group) {
		super(item.getTitle());
		this.item = item;
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ConfigMenuItem.this.item.setValue(Boolean.valueOf(isSelected()));
			}
		});
	}

	/**
	 * Called when the popup opens over a column: the item shows when a column of the ticker or the
	 * order header was clicked, with the option's current value.
	 */
	public void update(Column tickerColumn, Column orderColumn) {
		setVisible(tickerColumn != null || orderColumn != null);
		setSelected(Boolean.TRUE.equals(item.getValue()));
	}
}
