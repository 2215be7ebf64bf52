/*
 * Combo popup whose width comes from SizedCombo.getPopupWidth and whose height is the default
 * preferred height. show places it at a location worked out by computePopupBounds, starting just
 * below the combo. Its list is a SizedPopupList sized to show every row.
 */
package veldaren;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.ComboBoxModel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboPopup;

class SizedComboPopup extends BasicComboPopup {				
	final SizedCombo owner;
	
	public SizedComboPopup(SizedCombo owner)
	{
		super(owner);
		this.owner = owner;
	}
	
	@Override
	public Dimension getPreferredSize() {
		// Only the width is overridden; the height still comes from BasicComboPopup's own
		// calculation.
		return new Dimension(SizedCombo.getPopupWidth(owner), super.getPreferredSize().height);
	}
	
	@Override
	public void show() {
		Point p = getPopupLocation();
		super.show(comboBox, p.x, p.y);
	}
	
	private Point getPopupLocation() {
		// Requests bounds starting at the combo's bottom edge, y equal to its height, with the
		// overridden size.
		Dimension popupSize = getPreferredSize();
		return computePopupBounds(0, comboBox.getBounds().height, popupSize.width, 
				popupSize.height).getLocation();
	}
	
	@Override
	protected JList createList() {
		// called from the super constructor, before the owner field is assigned
		SizedCombo combo = (SizedCombo) comboBox;
		ComboBoxModel model = combo.getModel();
		JList list = new SizedPopupList(combo, model);	
		// The visible row count is fixed at the model size when the list is created, so all items
		// show without scrolling; later size changes are not reapplied here.
		list.setVisibleRowCount(model.getSize());
		return list;
	}

}
