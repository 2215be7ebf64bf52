package scanner.filter;

import javax.swing.ComboBoxModel;

import veldaren.AccountComboBox;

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
	
    
	public void setControlEnabled(boolean flag)
	{
		setEnabled(flag);
	}
	

	final ComboField owner;
}
