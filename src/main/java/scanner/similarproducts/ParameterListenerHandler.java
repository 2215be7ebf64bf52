package scanner.similarproducts;

import java.awt.Window;
import java.util.List;

import scanner.AdvancedFilter;
import scanner.ConstructorMarker;
import scanner.PanelModel;
import scanner.ScanContext;
import scanner.ScanModel;
import scanner.ScanPanelHost;
import scanner.ScanParameterResponse;
import scanner.ScanSorter;
import scanner.ScanTable;
import scanner.filter.FilterList;

/**
 * The scan context of the similar-products dialog: the edited scan, its instrument and filter, and
 * the parameters the dialog was opened with. The editor runs no scan, so it has no result table,
 * list panel or sorter.
 */
public class ParameterListenerHandler implements ScanContext
{
	private final SimilarProductsDialog dialog;
	private final PanelModel panelModel = new PanelModel();
	private ScanModel model = new ScanModel();
	private boolean busy;

	public ParameterListenerHandler(SimilarProductsDialog dialog)
	{
		this.dialog = dialog;
	}

	private SimilarProductsScan getScan()
	{
		return dialog.getScan();
	}

	public ScanModel getModel()
	{
		model.setInstrument(getScan().getInstrument());
		return model;
	}

	public PanelModel getPanelModel()
	{
		return panelModel;
	}

	public ScanTable getScanModel()
	{
		return null;
	}

	public ScanParameterResponse getParameters()
	{
		return SimilarProductsDialog.responseOf(dialog);
	}

	public void refresh()
	{
		reload();
	}

	public void setModel(ScanModel model)
	{
		this.model = model;
	}

	/** Shows the scan again after its filter changed: description, filters and header. */
	public void reload()
	{
		SimilarProductsDialog.setDescription(dialog,
				getScan().getDescription(getParameters(), getScan().getScanType()));
		SimilarProductsDialog.filterPanelOf(dialog).refresh();
		SimilarProductsDialog.refreshHeader(dialog);
	}

	public Window getWindow()
	{
		return dialog;
	}

	public void setBusy(boolean isBusy)
	{
		busy = isBusy;
	}

	public ScanModel getModelCopy()
	{
		ScanModel copy = new ScanModel();
		copy.setInstrument(getModel().getInstrument());
		copy.setFilter(getModel().getFilter());
		return copy;
	}

	public boolean isBusy()
	{
		return busy;
	}

	public void clearSelection()
	{
		// the editor has no result rows to select
	}

	public ConstructorMarker getPanel()
	{
		return SimilarProductsDialog.resultPanelOf(dialog);
	}

	public ConstructorMarker getFilterPanel()
	{
		return SimilarProductsDialog.resultPanelOf(dialog);
	}

	public ScanPanelHost getListPanel()
	{
		return null;
	}

	public AdvancedFilter getAdvancedFilter()
	{
		return getScan().getAdvancedFilter();
	}

	public void setAdvancedFilter(AdvancedFilter filter)
	{
		getScan().setAdvancedFilter(filter);
	}

	// the editor has no rows to filter
	public void setFiltering(boolean isFiltering)
	{
	}

	public FilterList getFilters()
	{
		return getParameters().getFilters(getScan().getInstrument(), getScan().getAdvancedFilter());
	}

	public List getItems()
	{
		return getParameters().getInstruments();
	}

	public void reloadData()
	{
		reload();
	}

	public ScanSorter getSorter()
	{
		return null;
	}
}
