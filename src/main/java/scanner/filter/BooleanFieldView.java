/*
 * Shows a BooleanField as a pair of mutually exclusive true/false buttons that the field itself
 * owns. createComponent groups and lays them out, load and setValue pick one from a filter value
 * or a boolean, and addListener hooks the row's callback. The field reference is set once by the
 * private constructor, and every method works on the same two buttons through BooleanField's
 * static accessors.
 */
package scanner.filter;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterRow;

class BooleanFieldView
implements FilterFieldView
{
	private BooleanFieldView(BooleanField field)
	{
		this.field = field;
	}

    
	public void setValue(boolean value)
	{
		if (value) {
			BooleanField.getTrueButton(field).setSelected(true);
		} else {
			BooleanField.getFalseButton(field).setSelected(true);
		}
	}
    
    
	public Component createComponent()
	{
		// The ButtonGroup keeps exactly one button selected, so turning on one button turns the
		// other off.
		ButtonGroup group = new ButtonGroup();    	
		group.add(BooleanField.getTrueButton(field));
		group.add(BooleanField.getFalseButton(field));    	

		JPanel panel = new JPanel();
		// One row, two columns, 5 pixels between them: true on the left, false on the right.
		panel.setLayout(new GridLayout(1, 2, 5, 0));
		panel.add(BooleanField.getTrueButton(field));
		panel.add(BooleanField.getFalseButton(field));

		return panel;
	}
    
    
	public void load(AdvancedFilter filter)
	{
		String value = BooleanField.getValue(field, filter);

		// Anything but the exact string "true" selects false, including null or "TRUE".
		if (!"true".equals(value)) {
			BooleanField.getFalseButton(field).setSelected(true);
		} else {
			BooleanField.getTrueButton(field).setSelected(true);
		}
	}
    
    
	public void addListener(FilterCallback callback, FilterRow entry)
	{
		// Only the true button gets a listener; because the two buttons are grouped, a switch
		// either way changes the true button's selected state and so still reaches the callback.
		BooleanField.getTrueButton(field).addChangeListener(new BooleanChangeListener(this, entry, callback));
	}
    
    
	public void updateToolTips()
	{
		BooleanField target = field;

		// With no tooltip text, the buttons keep whatever tooltips they already have.
		if (!StringUtils.isNotEmpty(target.getToolTip())) {
			return;
		}

		BooleanField.getTrueButton(field).setToolTipText(field.getToolTip());

		BooleanField.getFalseButton(target).setToolTipText(field.getToolTip());
	}
    
    
	public FilterRow createRow(Component panelComplement, BooleanField filterField)
	{
		return new BooleanFilterRow(this, panelComplement, filterField);
	}

    
	public String format(boolean value)
	{
		return BooleanField.format(value, field.getKey());
	}
	
	
	final BooleanField field;
}
