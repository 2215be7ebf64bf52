package com.ib.chart.settings.gui;

import solleza.settings.TimePeriod;

import javax.swing.ComboBoxEditor;

import ji18n.Language;

import veldaren.TwsComboBox;

/**
 * Editable combo box with a time period editor that validates input.
 */
public class TimePeriodComboBox extends TwsComboBox {
   private final TimePeriodEditor editor = new TimePeriodEditor();

   public TimePeriodComboBox(TimePeriodComboModel model) {
      super(model);
      this.setEditor(this.editor);
      this.setEditable(true);
      this.setRenderer(new TimePeriodCellRenderer(null));
      this.setToolTipText(Language.get("Time_period_tip"));
   }

   // Once the time period editor is installed it is not replaced
   @Override
   public void setEditor(ComboBoxEditor anEditor) {
      if (this.getEditor() instanceof TimePeriodEditor) {
         return;
      }

      super.setEditor(anEditor);
   }

   public boolean isEditorValid() {
      return this.editor.isInputValid();
   }

   public void selectPeriod(TimePeriod period) {
      ((TimePeriodComboModel) this.getModel()).selectPeriod(period);
   }

   public void setPeriod(TimePeriod period) {
      selectPeriod(period);
   }

   /** Shows the period; a quiet selection tells the bar size chooser and the chart nothing, so no query goes out. */
   public void select(TimePeriod period, boolean quiet) {
      ((TimePeriodComboModel) this.getModel()).select(period, quiet);
   }
}
