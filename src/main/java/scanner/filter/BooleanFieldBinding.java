/*
 * Binds a BooleanField's check box to the filter UI. It builds the panel that holds the box,
 * copies a stored filter value onto the box, attaches the change listener and tooltip, and formats
 * values as filter text. The box's selection is the inverse of the value: setChecked and
 * applyFilter select it for false and clear it for true.
 */
package scanner.filter;

import java.awt.Component;

import javax.swing.JPanel;

import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterControl;

class BooleanFieldBinding
	implements FieldBinding {

	final BooleanField field;

	public void setChecked(boolean checked) {
		BooleanField.checkBoxOf(field).setSelected(!checked);
	}

	public Component createComponent() {
		JPanel panel = new JPanel();
		panel.add(BooleanField.checkBoxOf(field));
		return panel;
	}

	public void applyFilter(AdvancedFilter abasefilter) {
		String fieldValue = BooleanField.filterValueOf(field, abasefilter);
		// An empty or null value, or any text other than exactly "true" or "false", leaves the box
		// as it is.
		if(StringUtils.isNotEmpty(fieldValue))
		{	if("true".equals(fieldValue))
			{	BooleanField.checkBoxOf(field).setSelected(false);
				return;
			}
			if("false".equals(fieldValue))
				BooleanField.checkBoxOf(field).setSelected(true);
		}
	}

	public void bindListener(FilterSource filterSource, FilterControl control) {
		// One listener is added per call, so calling this twice makes each change fire twice.
		BooleanField.checkBoxOf(field).addChangeListener(new CheckBoxChangeListener(this, control, filterSource));
	}

	public void updateTooltip()
	{
		if(StringUtils.isNotEmpty(field.getToolTip()))
				BooleanField.checkBoxOf(field).setToolTipText(field.getToolTip());
	}

	public FilterControl createBinding(Component component, BooleanField checkbox)
	{
		return new BooleanFieldControl(this, component, checkbox);
	}

	public String toFilterText(boolean value)
	{
		return BooleanField.formatValue(value, field.getValueFormat());
	}

	private BooleanFieldBinding(BooleanField booleanField) {
		field = booleanField;
	}

	BooleanFieldBinding(BooleanField booleanField, BooleanFieldBindingAccess access) {
		this(booleanField);
	}
}
