/*
 * Read-only column that shows a row's ChartContractData exchange in a left-aligned label, under a
 * localized header; getRowHeight reports 6.
 */
package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JLabel;

import ji18n.Language;

import belvalio.chart.ChartContractData;

import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;

class CompositeTableModel$ExchangeColumn extends NonEditableColumn {
      public String getHeaderText() {
         return Language.get("Exchange");
      }

      @Override
      public int getRowHeight() {
         return 6;
      }

      public void onRenderCell(ColumnTableModel model, Object row, Component c, boolean isSelected, boolean hasFocus) {
         // The renderer must be a JLabel and the row a ChartContractData, or these casts throw
         // ClassCastException.
         JLabel l = (JLabel)c;
         l.setHorizontalAlignment(JLabel.LEFT);
         l.setText(((ChartContractData)row).getExchange());
      }
   }
