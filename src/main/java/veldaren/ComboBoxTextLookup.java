/*
 * Supplies lookup text for a combo item: the element's toString when the model element at that
 * index is a ComboEntry, otherwise null.
 */
package veldaren;

import jibtypes.ComboEntry;

public class ComboBoxTextLookup extends ComboBoxLookup {

	public ComboBoxTextLookup(ComboField field) {
		super(field, 10);	
	}

	@Override
	protected String textAt(int index) {
		Object item = comboBox.getModel().getElementAt(index);
		if (!(item instanceof ComboEntry)) {
			return null;
		}
		ComboEntry rec = (ComboEntry) comboBox.getModel().getElementAt(index);
		return rec.toString();
	}
}
