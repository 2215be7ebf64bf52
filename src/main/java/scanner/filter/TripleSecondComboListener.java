/*
 * Refreshes the third combo of a three-level chooser when the second combo's selection changes.
 * The third combo's items are the collection at tree[first selection][second selection], copied
 * into a new list and passed through addItemsTo. The combo is enabled with its first item
 * selected, or disabled on the shared empty list when there is nothing to show.
 */
package scanner.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import trader.common.SwingUtils;
import trader.common.ui.ListComboModel;

class TripleSecondComboListener implements ActionListener
{
	final TripleValues values;


	TripleSecondComboListener(TripleComboModel model, TripleComboField field, TripleValues values)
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

		// The shared static empty list is cleared before any branch can install it as the model.
		TripleComboField.getEmptyItems().clear();

		final int idx2 = TripleComboModel.getSecondComboOf(owner).getSelectedIndex();

		// Index 0 disables the third combo. Index -1 returns without touching the third combo, so
		// it keeps its previous model.
		if (idx2 == 0) {
			TripleComboModel.getThirdComboOf(owner).setEnabled(false);
			TripleComboModel.getThirdComboOf(owner).setModel(new ListComboModel(TripleComboField.getEmptyItems()));

		} else {              
			if (idx2 == -1) {
				return;
			}

			// the third entry stays empty when the field has no values to offer
			boolean noValues = idx2 == 1 && owner.field.hasNoValues();

			List list;
			if (noValues) {
				list = new ArrayList();
			} else {
				// For example, first "A" and second "B" at index 2 copy tree["A"]["B"], so later
				// changes to the list leave the tree unchanged.
				list = new ArrayList((Collection) ((Map) values.getValueTree().get(
						TripleComboModel.getFirstComboOf(owner).getSelectedItem())).get(
						TripleComboModel.getSecondComboOf(owner).getSelectedItem()));
			}

			// An empty list is still shown, enabled, when noValues holds. Otherwise an empty
			// result disables the combo on the shared empty list.
			if ((!list.isEmpty()) || noValues) {
				TripleComboModel.addItemsTo(owner, list, TripleComboModel.getLowerKeyEOf(owner), 
						TripleComboModel.getLowerKeyFOf(owner));

				TripleComboModel.getThirdComboOf(owner).setModel(new ListComboModel(list));
				TripleComboModel.getThirdComboOf(owner).setEnabled(true);
				// The first item becomes the selection as soon as the combo is filled.
				TripleComboModel.getThirdComboOf(owner).setSelectedIndex(0);
			} else {
				TripleComboModel.getThirdComboOf(owner).setModel(new ListComboModel(TripleComboField.getEmptyItems()));
				TripleComboModel.getThirdComboOf(owner).setEnabled(false);
			}
		}
	}
}
