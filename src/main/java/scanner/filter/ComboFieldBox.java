package scanner.filter;

import java.awt.Component;

import javax.swing.ComboBoxModel;

import veldaren.AccountComboBox;

import scanner.AdvancedFilter;

/**
 * Account combo box bound to a ComboField. Enabling the control maps directly onto setEnabled.
 */
final class ComboFieldBox extends AccountComboBox implements FilterControl
{
	private ComboFieldBox(ComboField field, ComboBoxModel model)
	{
		super(model);
		owner = field;
	}
	
    
	public void setControlEnabled(boolean enabled)
	{
		setEnabled(enabled);
	}


	/** The selected item is the value set under the field's code; no selection removes it. */
	public void updateFilter(AdvancedFilter target)
	{
		Object selected = getSelectedItem();
		target.setValue(owner.getCode(), selected == null ? null : selected.toString());
	}


	public Component getComponent()
	{
		return this;
	}
	

	final ComboField owner;
}
