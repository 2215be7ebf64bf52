/*
 * Builds a position-side label from the value text instead of from the header. A value starting
 * with "-" gets the translated word "Short" and any other non-empty value except "0" gets "Long",
 * each upper-cased with a trailing space.
 */
package com.ib.chart.charting.quote;

import jcolumn.Column;

import ji18n.Language;

import jutils.StringUtils;

class SideLabelRenderer extends ColumnRenderer {
   @Override
   protected String getLabel(Column column, String value) {
      int flow = QuoteZone.flowState;
      String label = "";
      String result = value;
      if(flow == 0) {
         side: {
            // Empty values and a value of exactly "0" get an empty label.
            if(StringUtils.isNotEmpty(result)) {
               result = "0";
               if(flow != 0) {
                  return result;
               }

               // a zero position has no side
               if(!result.equals(value)) {
                  String side = value;
                  if(flow == 0) {
                     // For example "-100" gives the upper-cased translation of "Short" and "100"
                     // that of "Long".
                     if(side.startsWith("-")) {
                        label = Language.translate("Short").toUpperCase() + " ";
                        if(flow == 0) {
                           break side;
                        }
                     }

                     side = Language.translate("Long").toUpperCase() + " ";
                  }

                  label = side;
               }
            }
         }

         result = label;
      }

      return result;
   }
}
