package feature.blotter;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.EditableColumn;
import jtable.basic.IColumn;
import jtable.basic.NonEditableColumn;

/**
 * The columns of the leg price table in the blotter's order dialog: each leg's description and
 * side, and its price, which is entered there.
 */
public class LegColumns {
	public static final IColumn[] DEFAULT = { new DescriptionColumn(), new SideColumn(), new PriceColumn() };

	static class DescriptionColumn extends NonEditableColumn {
		public String getHeaderText() {
			return Language.get("Description");
		}

		public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean isSelected, boolean isFocused) {
			((JLabel) comp).setText(((ViewEntry) row).getDescription());
		}
	}

	static class SideColumn extends NonEditableColumn {
		public String getHeaderText() {
			return Language.get("Side");
		}

		public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean isSelected, boolean isFocused) {
			((JLabel) comp).setText(((ViewEntry) row).getSide());
		}
	}

	/**
	 * A price not entered yet shows blank; text that is no number leaves the price not entered.
	 */
	static class PriceColumn extends EditableColumn {
		public String getHeaderText() {
			return Language.get("Price");
		}

		public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean isSelected, boolean isFocused) {
			((JLabel) comp).setText(priceText((ViewEntry) row));
		}

		public void onEditCell(ColumnTableModel model, Object row, Component comp, boolean isSelected) {
			if (comp instanceof JTextComponent) {
				((JTextComponent) comp).setText(priceText((ViewEntry) row));
			}
		}

		public void onValueSet(ColumnTableModel model, Object row, Object value) {
			double price;
			try {
				price = Double.parseDouble(String.valueOf(value).trim());
			} catch (NumberFormatException e) {
				price = Double.MAX_VALUE;
			}
			((ViewEntry) row).setPrice(price);
		}

		private static String priceText(ViewEntry entry) {
			return entry.getPrice() == Double.MAX_VALUE ? "" : String.valueOf(entry.getPrice());
		}
	}
}
