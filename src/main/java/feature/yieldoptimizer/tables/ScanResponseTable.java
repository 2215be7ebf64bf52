/*
 * Table model over a column layout that keeps the most recent scan response. Several of its
 * ScanController and MenuContext methods return null or false, or have empty bodies. updateRow
 * starts a ScanRequestHelper with a ScanResponseCallback bound to this model, and reads the static
 * guardFlag shared with YieldOptimizerTable.
 */
package feature.yieldoptimizer.tables;

import jcolumn.Layout;

import jtable.basic.IndexedList;

import jtable.layout.LayoutMode;
import jtable.layout.LayoutTableModel;

import scanner.Contract;
import scanner.MenuContext;
import scanner.ScanController;
import scanner.ScanResponse;
import scanner.TitlePane;
import scanner.portfolio.ScanRequestHelper;

public class ScanResponseTable extends LayoutTableModel implements ScanController, MenuContext {
   private ScanResponse response;

   public ScanResponseTable(Layout layout) {
      super(layout, LayoutMode.DEFAULT, true);
   }

   @Override
   public void initialize() {
      super.initialize();
   }

   public TitlePane findRow(Contract contract) {
      return null;
   }

   public IndexedList getRows() {
      return null;
   }

   public void addRow(TitlePane row) {
   }

   public void refresh() {
   }

   public void select() {
   }

   public void clear() {
   }

   public boolean isLoading() {
      return false;
   }

   public void reset() {
   }

   /** Releases the model when its table is discarded. */
   public void close() {
      release();
   }

   public void updateRow(Contract contract, ScanResponse response) {
      boolean visit = YieldOptimizerTable.guardFlag != 0;

      // The check is by reference, so an equal but distinct response object still triggers a new
      // request. A nonzero guardFlag forces a request even when the same object is passed again.
      if (visit || this.response != response) {
         this.response = response;

         new ScanRequestHelper(response,
               new ScanResponseCallback(this));
      }
   }
}
