/*
 * Base class for the editable columns of the composite table. It gives subclasses a cast from a
 * row to ChartContractData and a helper that sets left-aligned label text. onEditCell is routed to
 * the abstract onInitEditor, so each subclass fills the editor from its own field before editing
 * starts.
 */
package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JLabel;

import belvalio.chart.ChartContractData;

import jtable.basic.ColumnTableModel;
import jtable.basic.EditableColumn;

abstract class CompositeTableModel$InputColumn extends EditableColumn {
      ChartContractData toContractData(Object row) {
         return (ChartContractData)row;
      }

      void setLabelText(Object row, Component c, String text) {
         JLabel l = (JLabel)c;
         l.setHorizontalAlignment(JLabel.LEFT);
         l.setText(text);
      }

      /** The editor is filled with the row's value before editing. */
      public void onEditCell(ColumnTableModel model, Object row, Component editor, boolean selected) {
         onInitEditor(model, row, editor, selected);
      }

      public abstract void onInitEditor(ColumnTableModel model, Object row, Component editor, boolean selected);
   }
