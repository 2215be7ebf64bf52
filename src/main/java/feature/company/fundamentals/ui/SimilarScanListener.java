/*
 * Defers each scan update: instead of acting inside the callback, it queues a
 * SimilarProductsRunnable holding this listener and the scan through StringUtils.runLater.
 */
package feature.company.fundamentals.ui;

import jutils.StringUtils;

import scanner.similarproducts.ScanListener;
import scanner.similarproducts.SimilarProductsScan;

class SimilarScanListener implements ScanListener
{
  final ScannerController owner;

//------------------------------------------------------------------------------------------------------------------
  SimilarScanListener(ScannerController __SimilarProductsPanel)
  {
    owner = __SimilarProductsPanel;
  }
  //--------------------------------------------------------------------------------------------------------------------
  public void onScanUpdated(SimilarProductsScan p_Scan)
  {
    // A new runnable is queued for every update, and updates are not merged.
    StringUtils.runLater(new SimilarProductsRunnable(this, p_Scan));
  }
   //--------------------------------------------------------------------------------------------------------------------
}
