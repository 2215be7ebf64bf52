package scanner.similarproducts;

import scanner.ScanContext;
import scanner.ScanType;
import scanner.ScannerFilterPanelBase;

/**
 * The filter rows of the edited scan; shown once the scan has a scan type.
 */
public class ResultPanel extends ScannerFilterPanelBase
{
	private final SimilarProductsDialog dialog;

	public ResultPanel(SimilarProductsDialog dialog, ScanContext context)
	{
		super(context);
		this.dialog = dialog;
	}

	@Override
	public boolean updateVisibility()
	{
		ScanType type = dialog.getScan().getScanType();
		boolean visible = type != null && type != ScanType.NONE_TYPE;
		setVisible(visible);
		return visible;
	}
}
