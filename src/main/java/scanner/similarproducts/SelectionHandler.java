package scanner.similarproducts;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import scanner.ScanType;

/**
 * A scan type chosen in the dialog's type list: the scan takes it, and the dialog shows the scan
 * with it (description, filters, header); OK is enabled once a type is chosen.
 */
public class SelectionHandler implements ListSelectionListener
{
	private final SimilarProductsDialog dialog;

	public SelectionHandler(SimilarProductsDialog dialog)
	{
		this.dialog = dialog;
	}

	public void valueChanged(ListSelectionEvent e)
	{
		if( e.getValueIsAdjusting() )
		{
			return;
		}
		ScanType type = (ScanType) ((JList) e.getSource()).getSelectedValue();
		if( type == null )
		{
			return;
		}
		SimilarProductsScan scan = dialog.getScan();
		scan.setScanType(type);
		SimilarProductsDialog.setDescription(dialog,
				scan.getDescription(SimilarProductsDialog.responseOf(dialog), type));
		SimilarProductsDialog.filterPanelOf(dialog).refresh();
		SimilarProductsDialog.resultPanelOf(dialog).refresh();
		SimilarProductsDialog.refreshHeader(dialog);
		dialog.setOkEnabled(type != ScanType.NONE_TYPE);
	}
}
