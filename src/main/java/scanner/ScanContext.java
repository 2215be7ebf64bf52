package scanner;

import java.awt.Window;
import java.util.List;

import scanner.filter.FilterList;

/**
 * Defines interaction with models needed by controller.
 */
public interface ScanContext {
  /**
   * @return my model for the list of scan results.
   */
  ScanModel getModel();

  /**
   * @return my model for panel specific data.
   */
  PanelModel getPanelModel();

  /**
   * @return the table of the scan result rows.
   */
  ScanTable getScanModel();

  /**
   * @return the load parameters.
   */
  ScanParameterResponse getParameters();

  void refresh();

  void setModel(ScanModel model);

  void reload();

  /**
   * @return the window that contains this context.
   */
  Window getWindow();

  void setBusy(boolean isBusy);

  ScanModel getModelCopy();

  boolean isBusy();

  void clearSelection();

  ConstructorMarker getPanel();

  ConstructorMarker getFilterPanel();

  ScanPanelHost getListPanel();

  AdvancedFilter getAdvancedFilter();

  /**
   * Specify the active filter for the panel.
   *
   * @param filter active filter.
   */
  void setAdvancedFilter(AdvancedFilter filter);

  void setFiltering(boolean isFiltering);

  FilterList getFilters();

  List getItems();

  void reloadData();

  ScanSorter getSorter();
}
