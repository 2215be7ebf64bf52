/*
 * Renders the row's contract description as a bare value: the header and the fixed label are both
 * empty, and a row whose contract is empty yields empty text, which renderColumn skips.
 */
package com.ib.chart.charting.quote;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Column;

class ValueTextRenderer extends ColumnRenderer {
   ValueTextRenderer() {
      this.setFixedString("");
   }

   @Override
   protected String getValueText(Column column, RowContext row) {
      Contract2 contract = row.getContract();
      if(QuoteZone.flowState == 0) {
         if(Contract2.isEmpty(contract)) {
            return "";
         }

         contract = row.getContract();
      }

      return contract.getDescription();
   }

   @Override
   protected String getHeader(Column column) {
      return "";
   }
}
