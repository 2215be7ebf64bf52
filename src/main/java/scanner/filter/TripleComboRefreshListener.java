/*
 * Refreshes the second and third combos of a three-level chooser when the first combo's selection
 * changes. The choices come from a value tree: each first-level item maps to a map whose keys fill
 * the second combo. The third combo is always reset to the shared empty-items list, disabled, and
 * waits for the second-level listener.
 */
package scanner.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JComponent;

import trader.common.SwingUtils;
import trader.common.ui.ListComboModel;

class TripleComboRefreshListener implements ActionListener
{
	final TripleValues values;


	TripleComboRefreshListener(TripleComboModel model, TripleComboField field, TripleValues values)
	{
		this.values = values;
		comboField = field;
		owner = model;
	}


	final TripleComboField comboField;
	final TripleComboModel owner;


	public void actionPerformed(ActionEvent event)
	{
		SwingUtils.revalidateAll(new JComponent[] {TripleComboModel.getFirstComboOf(owner), 
				TripleComboModel.getSecondComboOf(owner),
				TripleComboModel.getThirdComboOf(owner)});

		// Index 0 is handled like -1 (nothing selected): both lower combos are disabled and
		// emptied.
		final int idx1 = TripleComboModel.getFirstComboOf(owner).getSelectedIndex();

		// The shared static empty list is cleared on every event, so it is empty whenever it
		// becomes the third combo's model.
		TripleComboField.getEmptyItems().clear();

		if ((idx1 == 0) || (idx1 == -1)) {
			TripleComboModel.getSecondComboOf(owner).setEnabled(false);
			TripleComboModel.getSecondComboOf(owner).setModel(new ListComboModel(new ArrayList()));

			TripleComboModel.getThirdComboOf(owner).setEnabled(false);
			TripleComboModel.getThirdComboOf(owner).setModel(new ListComboModel(TripleComboField.getEmptyItems()));

		} else {
			// the second entry stays empty when the field has no values to offer
			ArrayList list = (idx1 == 1 && owner.field.hasNoValues()) ? new ArrayList()
						    : new ArrayList(((Map) values.getValueTree().get(
										TripleComboModel.getFirstComboOf(owner).getSelectedItem())).keySet());

			// Items named by getLowerKeyCOf and getLowerKeyDOf go through addItemsTo before the
			// list becomes the model, even when the list started empty.
			TripleComboModel.addItemsTo(owner, list, TripleComboModel.getLowerKeyCOf(owner),
					TripleComboModel.getLowerKeyDOf(owner));

			TripleComboModel.getSecondComboOf(owner).setModel(new ListComboModel(list));
			TripleComboModel.getSecondComboOf(owner).setEnabled(true);
			TripleComboModel.getThirdComboOf(owner).setEnabled(false);
			// For example, choosing index 2, item "A", fills the second combo from the keys of
			// tree["A"] and leaves the third disabled until a second-level choice is made.
			TripleComboModel.getThirdComboOf(owner).setModel(new ListComboModel(TripleComboField.getEmptyItems()));
		}
	}
}
