/*
 * Renders columns that belong to multi-column groups, where each member column id maps to its
 * ColumnGroup. When every member is present in the set and has a value, the whole group is drawn
 * once as one row by the subclass's renderGroup. If any member is missing or empty, each column
 * falls back to its own member renderer from the group. Subclasses register their groups with
 * addSet before rendering.
 */
package com.ib.chart.charting.quote;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import jclient.RowContext;

import jcolumn.Column;
import jcolumn.Columns;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.StringUtils;

abstract class MultiColumnRenderer extends ColumnRenderer {
   /**
    * Maps each column id to the group holding it; an id added through two groups keeps the group
    * added last.
    */
   private final Map renderers = new HashMap();

   /**
    * values holds the text of every group member, in the order given by the group's getColumnIds.
    */
   protected abstract RenderResult renderGroup(Columns columns, ColumnGroup group, List values, Graphics2D g, int x, int y, int maxX, StringBuilder tooltip);

   @Override
   protected String getLabel(Column column, String value) {
      // The column id must have been registered through addSet; the label is taken from that id's
      // member renderer, so each id keeps its own label style.
      return ((ColumnGroup)this.renderers.get(column.getId())).getRenderer(column.getId()).getLabel(column, value);
   }

   @Override
   protected RenderResult renderColumn(Columns columns, int index, RowContext row, Graphics2D g, int x, int y, int maxX, StringBuilder tooltip) {
      int flow = QuoteZone.flowState;
      RenderResult result = RenderResult.EMPTY;
      if(columns != null && row != null) {
         int checkedIndex = index;
         if(flow == 0) {
            if(checkedIndex < 0) {
               return result;
            }

            checkedIndex = index;
         }

         if(checkedIndex < columns.size()) {
            Column column = (Column)columns.get(index);
            ColumnGroup group = (ColumnGroup)this.renderers.get(column.getId());
            // An id without a group skips to reportError and the result stays EMPTY.
            if(group != null) {
               int complete = 0;
               List values = new ArrayList();
               int state = group.matchesColumns(columns)?1:0;
               collect: {
                  if(flow == 0) {
                     if(state != 0) {
                        // the group is complete only if every member column has a value
                        complete = 1;
                        int[] ids = group.getColumnIds();
                        int count = ids.length;
                        int i = 0;
                        do {
                           if(i >= count) {
                              break;
                           }

                           String value = this.getValueText(columns.findById(ids[i]), row);
                           values.add(value);
                           if(flow == 0) {
                              state = StringUtils.isEmpty(value)?1:0;
                              if(flow != 0) {
                                 break collect;
                              }

                              // Collection stops at the first empty value, and the group is then
                              // treated as incomplete.
                              if(state != 0) {
                                 complete = 0;
                                 if(flow == 0) {
                                    break;
                                 }
                              }

                              ++i;
                           }
                        } while(flow == 0);
                     }

                     state = complete;
                  }
               }

               render: {
                  if(flow == 0) {
                     if(state == 0) {
                        // An incomplete group is rendered column by column with the member
                        // renderer for this id.
                        result = group.getRenderer(column.getId()).renderColumn(columns, index, row, g, x, y, maxX, tooltip);
                        break render;
                     }

                     state = column.getId();
                  }

                  // a complete group is drawn once, at its first column
                  if(state == group.getColumnIds()[0]) {
                     result = this.renderGroup(columns, group, values, g, x, y, maxX, tooltip);
                     if(flow == 0) {
                        break render;
                     }
                  }

                  DebugLog.log(DebugArea.RENDERING, Level.FINEST, this, new Object[]{"skip", column.getId()});
                  if(flow != 0) {
                     result = group.getRenderer(column.getId()).renderColumn(columns, index, row, g, x, y, maxX, tooltip);
                  }
               }

               if(flow == 0) {
                  return result;
               }
            }

            StringUtils.reportError("Unknown column " + column.getId());
         }
      }

      return result;
   }

   protected void addSet(ColumnGroup group) {
      // getColumnIds freezes the group against further addRenderer calls, so a group must be fully
      // built before it is passed here.
      int[] ids = group.getColumnIds();
      int count = ids.length;

      for(int i = 0; i < count; ++i) {
         int id = ids[i];
         this.renderers.put(id, group);
      }

   }
}
