/*
 * Refreshes the dialog's filter and result panels whenever the scan it is editing reports an
 * update.
 */
package scanner.similarproducts;

/**
 * Shows the edited scan again when its results change.
 */
public class ScanListenerHandler implements ScanListener
{
	private final SimilarProductsDialog dialog;

	public ScanListenerHandler(SimilarProductsDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onScanUpdated(SimilarProductsScan scan)
	{
		// The comparison is by identity, so updates for any other scan object, even an equal one,
		// are ignored.
		if( scan == dialog.getScan() )
		{
			SimilarProductsDialog.filterPanelOf(dialog).refresh();
			SimilarProductsDialog.resultPanelOf(dialog).refresh();
		}
	}
}
