package scanner.filter;

import veldaren.AccountComboBox;

/**
 * Account combo box bound to a VirtualFilter. Enabling the control maps directly onto setEnabled.
 */
final class VirtualFilterBox extends AccountComboBox implements FilterControl
{
	private VirtualFilterBox(VirtualFilter filter)
	{
		this.filter = filter;
	}
	
    
	public void setControlEnabled(boolean flag)
	{
		setEnabled(flag);
	}

	
	final VirtualFilter filter;
}
