package scanner.filter;

import java.awt.Component;

import javax.swing.JCheckBox;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterControl;

/**
 * The control of a yes or no field shown as a check box (BooleanFieldBinding): the box is
 * selected when the value is false.
 */
public class BooleanFieldControl implements FilterControl
{
	private final BooleanFieldBinding binding;
	private final Component component;
	private final BooleanField field;

	BooleanFieldControl(BooleanFieldBinding binding, Component component, BooleanField field)
	{
		this.binding = binding;
		this.component = component;
		this.field = field;
	}

	public Component getComponent()
	{
		return component;
	}

	public void updateFilter(AdvancedFilter filter)
	{
		JCheckBox box = BooleanField.checkBoxOf(field);
		filter.setValue(field.getKey(), binding.toFilterText(!box.isSelected()));
	}

	public void setControlEnabled(boolean enabled)
	{
		BooleanField.checkBoxOf(field).setEnabled(enabled);
	}
}
