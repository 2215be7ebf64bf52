/*
 * Editable column for a contract row's ratio: the ratio is rendered as text, copied into a
 * JTextField for editing, and parsed back as a double when a value is set.
 */
package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JTextField;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

import jutils.NumberParser;

import trader.common.tag.MessageTag;

class CompositeTableModel$RatioColumn extends CompositeTableModel$InputColumn {
      public String getHeaderText() {
         return Language.get("Ratio");
      }

      @Override
      public int getRowHeight() {
         return 6;
      }

      public void onInitEditor(ColumnTableModel model, Object row, Component editor, boolean selected) {
         ((JTextField)editor).setText(String.valueOf(this.toContractData(row).getRatio()));
      }

      public void onValueSet(ColumnTableModel model, Object row, Object value) {
         CompositeTableModel vm = (CompositeTableModel)model;
         // A Double.MAX_VALUE result from the parser counts as invalid input, so an error is shown
         // and neither the ratio nor the view changes; input "2.5" stores 2.5 and refreshes the
         // view.
         double f = NumberParser.parseDoubleOrMax(value.toString().trim());
         if (f == Double.MAX_VALUE) {
            vm.showError(MessageTag.INVALID_NUMBER);
            return;
         } else {
            this.toContractData(row).setRatio(f);
         }

         // The model is refreshed only after a new ratio has been stored.
         vm.refresh();
      }

      @Override
      public boolean isEditable(ColumnTableModel model, Object row) {
         boolean editable = ((CompositeTableModel)model).isInEditMode();
         return !editable;
      }

      public void onRenderCell(ColumnTableModel model, Object row, Component c, boolean isSelected, boolean hasFocus) {
         this.setLabelText(row, c, String.valueOf(this.toContractData(row).getRatio()));
      }
   }
