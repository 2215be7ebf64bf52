/*
 * Renders profit-and-loss columns with a fixed label for each column id. A value of exactly "0"
 * becomes empty text, so renderColumn skips that column.
 */
package com.ib.chart.charting.quote;

import jclient.RowContext;

import jcolumn.Column;

import jutils.StringUtils;

class PnlLabelRenderer extends ColumnRenderer {
   @Override
   protected String getValueText(Column column, RowContext row) {
      String value = super.getValueText(column, row);
      if(QuoteZone.flowState == 0) {
         value = !StringUtils.equals(value, "0")?value:"";
      }

      return value;
   }

   @Override
   protected String getLabel(Column column, String value) {
      String label;
      // With flowState zero each case stops at its own label: ids 15, 19 and 64 get their prefixes
      // and any other id gets an empty label.
      switch(column.getId()) {
      case 15:
         label = "P&L: ";
         if(QuoteZone.flowState == 0) {
            break;
         }
      case 19:
         label = "U-P&L: ";
         if(QuoteZone.flowState == 0) {
            break;
         }
      case 64:
         label = "R-P&L: ";
         if(QuoteZone.flowState == 0) {
            break;
         }
      default:
         label = "";
         break;
      }

      return label;
   }
}
