package veldaren;

import javax.swing.JComboBox;

import solleza.settings.SettingKey;

/** A combo box that chooses the value of a setting. */
public class SettingComboBox extends JComboBox {

	/** Replaces the items with the setting's choices, one of them selected (-1 for none). */
	public void populate(SettingKey key, int selected) {
		Object[] choices = key.getChoices();
		removeAllItems();
		for (int i = 0; i < choices.length; i++)
			addItem(choices[i]);
		setSelectedIndex(selected < choices.length ? selected : -1);
	}
}
