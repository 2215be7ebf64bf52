/*
 * Quote row model for a QuotePanel that fixes the top view to REGULAR, the row type to 2 and the
 * default row count to 6, and asks the panel's owner to refresh whenever its rows change.
 */
package com.ib.chart.charting.quote;

import jclient.QuoteRow;
import jclient.TopView;

import jtable.row.BaseRowTable;

class QuoteZoneView extends QuoteRow {
   final QuotePanel panel;

   QuoteZoneView(QuotePanel panel, BaseRowTable table) {
      super(table);
      this.panel = panel;
   }

   @Override
   public TopView getTopView() {
      return TopView.REGULAR;
   }

   @Override
   public int getRowType() {
      return 2;
   }

   public int getDefaultRows() {
      return 6;
   }

   @Override
   public void onRowsChanged() {
      QuotePanel.getOwner(this.panel).refresh();
   }
}
