/*
 * A panel that shows either a check box or an account combo box in its centre, depending on
 * whether setChecked or setChoices was called last. getValue reads whichever control is active.
 */
package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import veldaren.AccountComboBox;

import trader.common.tag.TagConstants;

class ValueEditorPanel extends JPanel
{
	private final JCheckBox checkBox = new JCheckBox();
	private final AccountComboBox valueComboBox = new AccountComboBox();
	private boolean editing;

	ValueEditorPanel()
	{
		super(new BorderLayout());
		checkBox.setToolTipText(TagConstants.SETTING_VALUE.getDescription());
		valueComboBox.setToolTipText(TagConstants.SETTING_VALUE.getDescription());
		updateVisibility();
	}

	String getValue()
	{
		// In choice mode, the combo box's selected value is returned; otherwise the check box
		// state is returned as "true" or "false".
		if (editing)
			return (String) valueComboBox.getSelectedValue();
		return Boolean.toString(checkBox.isSelected());
	}

	void setChoices(List choices, String value)
	{
		valueComboBox.setValues(choices);
		valueComboBox.selectValue(value);
		editing = true;
		updateVisibility();
	}

	void setChecked(boolean checked)
	{
		editing = false;
		checkBox.setSelected(checked);
		updateVisibility();
	}

	private void updateVisibility()
	{
		// A disabled panel shows neither control; visibility is recomputed only in the
		// constructor, setChoices and setChecked.
		if (!isEnabled())
		{
			remove(checkBox);
			remove(valueComboBox);
			return;
		}
		if (editing)
		{
			remove(checkBox);
			add(valueComboBox, BorderLayout.CENTER);
		}
		else
		{
			remove(valueComboBox);
			add(checkBox, BorderLayout.CENTER);
		}
	}
}
