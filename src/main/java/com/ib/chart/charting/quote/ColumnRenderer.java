/*
 * Renders one quote column as a label followed by a value on a single line. The text is measured
 * first and drawn only if it ends before maxX; otherwise the row is appended as an HTML table row
 * to a tooltip buffer. Subclasses change how the value, label, header or color is produced, while
 * renderRow does the measuring, drawing and tooltip fallback they all share. A color scheme and a
 * prefix scheme, set through chainable setters, pick the styling.
 */
package com.ib.chart.charting.quote;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.JLabel;

import jclient.RowContext;

import jcolumn.Column;
import jcolumn.Columns;

import jtable.basic.HeaderShortener;

import jutils.StringUtils;

import obtator.jutils.AppFlags;

class ColumnRenderer {
   private ColumnRenderer.ColorScheme colorScheme;
   private ColumnRenderer.PrefixScheme prefixScheme;
   private String fixedString;

   /**
    * By default there is no color and the full, unshortened header is used as the label prefix.
    */
   ColumnRenderer() {
      this.colorScheme = ColumnRenderer.ColorScheme.NONE;
      this.prefixScheme = ColumnRenderer.PrefixScheme.NEVER_SHORTEN;
   }

   protected final ColumnRenderer setColorScheme(ColumnRenderer.ColorScheme scheme) {
      this.colorScheme = scheme;
      return this;
   }

   protected final ColumnRenderer setPrefixScheme(ColumnRenderer.PrefixScheme scheme) {
      this.prefixScheme = scheme;
      return this;
   }

   /**
    * Also switches the prefix scheme to FIX_STRING, so getLabel returns this text as is instead of
    * building a label from the header.
    */
   protected final ColumnRenderer setFixedString(String text) {
      this.fixedString = text;
      this.prefixScheme = ColumnRenderer.PrefixScheme.FIX_STRING;
      return this;
   }

   /**
    * Returns EMPTY for a null column set or row, for an index outside the set, or when the value
    * text is empty; otherwise one value cell is rendered after its label, and the header is kept
    * for the tooltip.
    */
   protected RenderResult renderColumn(Columns columns, int index, RowContext row, Graphics2D g, int x, int y, int maxX, StringBuilder tooltip) {
      if(columns != null && row != null) {
         int checkedIndex = index;
         if(QuoteZone.flowState == 0) {
            if(checkedIndex < 0) {
               return RenderResult.EMPTY;
            }

            checkedIndex = index;
         }

         if(checkedIndex < columns.size()) {
            Column column = (Column)columns.get(index);
            String value = this.getValueText(column, row);
            if(StringUtils.isNotEmpty(value)) {
               return this.renderRow(g, x, y, maxX, tooltip, new TextCell(this.getLabel(column, value)), this.getHeader(column), new TextCell[]{new TextCell(value, this.getColor(column, row))});
            }
         }
      }

      return RenderResult.EMPTY;
   }

   protected final RenderResult renderRow(Graphics2D g, int x, int y, int maxX, StringBuilder tooltip, TextCell label, String header, TextCell[] cells) {
      int flow = QuoteZone.flowState;
      // The width starts with the label and adds every cell; with x=10, a label of 30 and one cell
      // of 40, the row ends at 80 and is drawn only if maxX is greater than 80.
      int width = label.measureWidth(g);
      TextCell[] measured = cells;
      int count = measured.length;
      int index = 0;

      RenderResult result;
      while(true) {
         int state;
         measure: {
            if(index < count) {
               width += measured[index].measureWidth(g);
               ++index;
               if(flow != 0) {
                  state = StringUtils.isNotEmpty(header)?1:0;
                  break measure;
               }

               if(flow == 0) {
                  continue;
               }
            }

            state = x + width;
            if(flow == 0) {
               if(state < maxX) {
                  // the whole row fits: draw the label followed by the cells
                  int drawX = x + label.drawText(g, x, y);
                  TextCell[] drawn = cells;
                  int drawCount = drawn.length;
                  int drawIndex = 0;
                  int end;
                  while(true) {
                     if(drawIndex < drawCount) {
                        end = drawX + drawn[drawIndex].drawText(g, drawX, y);
                        if(flow != 0) {
                           break;
                        }

                        drawX = end;
                        ++drawIndex;
                        if(flow == 0) {
                           continue;
                        }
                     }

                     // The reported width is the measured total, so a caller advances by the same
                     // amount the fit check used.
                     end = width;
                     break;
                  }

                  result = RenderResult.drawn(end);
                  break;
               }

               // Reaching here means the row is too wide; a non-empty header gives the tooltip row
               // a header column, otherwise one cell spans both columns.
               state = StringUtils.isNotEmpty(header)?1:0;
            }
         }

         // the row does not fit, so it goes into the tooltip table instead
         if(state != 0) {
            tooltip.append("<tr><td>");
            tooltip.append(header);
            tooltip.append("</td><td>");
            if(flow != 0) {
               tooltip.append("<tr><td colspan='2'>");
            }
         } else {
            tooltip.append("<tr><td colspan='2'>");
         }

         TextCell[] listed = cells;
         int listCount = listed.length;
         int listIndex = 0;
         while(true) {
            if(listIndex < listCount) {
               String text = listed[listIndex].getText();
               if(flow != 0) {
                  break;
               }

               if(flow == 0) {
                  if(StringUtils.isNotEmpty(text)) {
                     // Spaces become &nbsp; so that each value stays on one line inside the
                     // tooltip.
                     text = text.replace(" ", "&nbsp;");
                  }

                  tooltip.append(text);
                  ++listIndex;
               }

               if(flow == 0) {
                  continue;
               }
            }

            tooltip.append("</td></tr>");
            break;
         }

         result = RenderResult.overflowed();
         break;
      }

      RenderResult finalResult = result;
      if(AppFlags.enabled) {
         ++flow;
         QuoteZone.flowState = flow;
      }

      return finalResult;
   }

   protected String getValueText(Column column, RowContext row) {
      // With flowState zero a null column value becomes empty text, which renderColumn then skips
      // instead of drawing.
      Object value = column.getValue(row);
      if(QuoteZone.flowState == 0) {
         value = value == null?"":value;
      }

      return value.toString();
   }

   /**
    * With flowState zero, FIX_STRING returns the fixed text as is. Otherwise the header is
    * shortened by HeaderShortener for ALWAYS_SHORTEN or cut to its first non-blank character for
    * SINGLE_CHAR, then upper-cased with ": " appended. An empty header gives an empty label.
    * Example: header "Bid Size" under SINGLE_CHAR gives "B: ".
    */
   protected String getLabel(Column column, String value) {
      int flow = QuoteZone.flowState;
      ColumnRenderer renderer = this;
      if(flow == 0) {
         if(renderer.prefixScheme == ColumnRenderer.PrefixScheme.FIX_STRING) {
            return this.fixedString;
         }

         renderer = this;
      }

      String header = renderer.getHeader(column);
      boolean hasHeader = StringUtils.isNotEmpty(header);
      String label;
      if(flow == 0) {
         shorten: {
            if(hasHeader) {
               ColumnRenderer.PrefixScheme scheme = this.prefixScheme;
               ColumnRenderer.PrefixScheme expected = ColumnRenderer.PrefixScheme.ALWAYS_SHORTEN;
               if(flow == 0) {
                  if(scheme == expected) {
                     header = HeaderShortener.shorten(header);
                     if(flow == 0) {
                        break shorten;
                     }
                  }

                  scheme = this.prefixScheme;
                  expected = ColumnRenderer.PrefixScheme.SINGLE_CHAR;
               }

               if(scheme == expected) {
                  header = header.trim().substring(0, 1);
               }
            }
         }

         label = header;
         if(flow != 0) {
            return label;
         }

         hasHeader = StringUtils.isNotEmpty(label);
      }

      label = hasHeader?header.toUpperCase() + ": ":"";
      return label;
   }

   protected String getHeader(Column column) {
      return column.getHeaderText();
   }

   /**
    * The color comes from the column's own cell rendering: a new JLabel is filled for the row and
    * its background (INVERSE) or foreground is returned. NONE returns null, and TextCell then
    * draws in the current color.
    */
   protected Color getColor(Column column, RowContext row) {
      if(this.colorScheme == ColumnRenderer.ColorScheme.NONE) {
         return null;
      } else {
         JLabel label = new JLabel();
         column.renderCell(row, true, label);
         return this.colorScheme == ColumnRenderer.ColorScheme.INVERSE?label.getBackground():label.getForeground();
      }
   }

   public static enum ColorScheme {
      NONE, INVERSE
   }

   /**
    * AUTO_SHORTEN has no branch of its own in getLabel and keeps the full header, the same as
    * NEVER_SHORTEN.
    */
   public static enum PrefixScheme {
      NEVER_SHORTEN, ALWAYS_SHORTEN, AUTO_SHORTEN, SINGLE_CHAR, FIX_STRING
   }
}
