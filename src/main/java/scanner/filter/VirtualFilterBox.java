package scanner.filter;

import java.awt.Component;

import veldaren.AccountComboBox;

import scanner.AdvancedFilter;

/**
 * Account combo box bound to a VirtualFilter. Enabling the control maps directly onto setEnabled.
 */
final class VirtualFilterBox extends AccountComboBox implements FilterControl
{
	private VirtualFilterBox(VirtualFilter filter)
	{
		this.filter = filter;
	}
	
    
	public void setControlEnabled(boolean enabled)
	{
		setEnabled(enabled);
	}


	/** The selected item is the value set under the filter's code; no selection removes it. */
	public void updateFilter(AdvancedFilter target)
	{
		Object selected = getSelectedItem();
		target.setValue(this.filter.getCode(), selected == null ? null : selected.toString());
	}


	public Component getComponent()
	{
		return this;
	}

	
	final VirtualFilter filter;
}
