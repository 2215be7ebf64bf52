/*
 * Editable column for a contract row's underlying symbol: the symbol is rendered as text, copied
 * into a JTextField for editing, and handed to the CompositeTableModel to store.
 */
package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JTextField;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

class CompositeTableModel$UnderlyingColumn extends CompositeTableModel$InputColumn {
      public String getHeaderText() {
         return Language.get("Underlying");
      }

      @Override
      public int getRowHeight() {
         return 6;
      }

      public void onInitEditor(ColumnTableModel model, Object row, Component editor, boolean selected) {
         ((JTextField)editor).setText(this.toContractData(row).getUnderlying());
      }

      public void onValueSet(ColumnTableModel model, Object row, Object value) {
         // Models other than CompositeTableModel ignore the edit.
         if (model instanceof CompositeTableModel) {
            // The text is upper-cased and trimmed before the model stores it, so " abc " arrives
            // as "ABC".
            String underlying = value.toString().toUpperCase().trim();
            ((CompositeTableModel)model).setUnderlying(underlying, this.toContractData(row));
         }

      }

      @Override
      public boolean isEditable(ColumnTableModel model, Object row) {
         // A cell is editable only if its model is a CompositeTableModel that allows this row's
         // contract data.
         return model instanceof CompositeTableModel?((CompositeTableModel)model).isAllowed(this.toContractData(row)):false;
      }

      public void onRenderCell(ColumnTableModel model, Object row, Component c, boolean isSelected, boolean hasFocus) {
         this.setLabelText(row, c, this.toContractData(row).getUnderlying());
      }
   }
