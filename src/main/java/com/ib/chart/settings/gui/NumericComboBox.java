/*
 * Editable combo box offering Auto and Fixed scale options plus any typed positive number.
 * setNumericValue adds a fixed option for a positive value and selects it; otherwise it falls back
 * to the first item. Typed text reaches it through parseAndSetText.
 */
package com.ib.chart.settings.gui;

import veldaren.TwsComboBox;

public class NumericComboBox extends TwsComboBox {
   private static final String EDITED_COMMAND = "comboBoxEdited";

   public NumericComboBox() {
      this.addItem(ScaleOption.AUTO);
      this.addItem(ScaleOption.FIXED);
      this.setEditable(true);
      this.addActionListener(new ComboEditListener(this));
   }

   public void setNumericValue(double value) {
      // For example, 2.5 selects a fixed 2.5 option, while 0 or -1 selects item 0, which is AUTO.
      if (value > 0.0D) {
         ScaleOption option = ScaleOption.fixed(value);
         ensureItem(this, option);
         this.selectItem(option);
      } else {
         this.selectItemAt(0);
      }
   }

   private void parseAndSetText(String text) {
      try {
         this.setNumericValue(Double.parseDouble(text));
      } catch (NumberFormatException e) {
         this.selectItemAt(0);
      }

   }

   static void setEditorText(NumericComboBox combo, String text) {
      combo.parseAndSetText(text);
   }
}
