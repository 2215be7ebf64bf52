/*
 * Reacts to any update of the similar-products scan list by asking the scanner controller to
 * reload its selection; the updated list itself is not read.
 */
package feature.company.fundamentals.ui;

import scanner.similarproducts.ScanListListener;
import scanner.similarproducts.SimilarProductsScanList;

class SimilarListListener implements ScanListListener
{
  /**
   * Controller whose selection is reloaded on every list update.
   */
  final ScannerController owner;

//------------------------------------------------------------------------------------------------------------------
  SimilarListListener(ScannerController __SimilarProductsPanel)
  {
    owner = __SimilarProductsPanel;
  }
//--------------------------------------------------------------------------------------------------------------------
  public void onListUpdated(SimilarProductsScanList p_List)
  {
    ScannerController.reloadSelection(owner);
  }
//--------------------------------------------------------------------------------------------------------------------
}
