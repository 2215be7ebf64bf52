/*
 * Groups a set of column ids with a renderer for each id and tests whether a column set holds
 * every member. Ids without their own renderer fall back to QuotePanel.defaultRenderer. All ids
 * must be added before getColumnIds is first called, because that call freezes the set.
 */
package com.ib.chart.charting.quote;

import java.util.HashMap;
import java.util.Map;

import jcolumn.Columns;

import jutils.Identity;
import jutils.StringUtils;

class ColumnGroup {
   private final Identity columnKey = new Identity();
   private final Map renderers = new HashMap();
   private transient int[] cachedIds;

   protected int[] getColumnIds() {
      // The id array is built once and cached, and from then on addRenderer refuses new ids, since
      // the cache would no longer match the key.
      if(this.cachedIds == null) {
         this.cachedIds = this.columnKey.toArray();
      }

      return this.cachedIds;
   }

   protected boolean matchesColumns(Columns columns) {
      int flow = QuoteZone.flowState;
      // With flowState zero, a null column set never matches, and a match needs every id of the
      // group to be present in the set.
      if(flow == 0 && columns == null) {
         return false;
      } else {
         int matched = columns.matchingIds(this.columnKey).size();
         if(flow != 0) {
            return (matched & 1) != 0;
         } else if(matched == this.columnKey.size()) {
            return true;
         } else {
            return false;
         }
      }
   }

   protected void addRenderer(int id, ColumnRenderer renderer) {
      if(this.cachedIds != null) {
         StringUtils.reportError("This set was already added to the renderer, cannot add more columns");
      } else {
         this.columnKey.add(id);
         this.renderers.put(id, renderer);
      }
   }

   protected ColumnRenderer getRenderer(int id) {
      ColumnRenderer renderer = (ColumnRenderer)this.renderers.get(id);
      if(QuoteZone.flowState == 0) {
         renderer = renderer == null?QuotePanel.defaultRenderer:renderer;
      }

      return renderer;
   }
}
