/*
 * Row holding an offset text field and an offset option box for the combined-contracts tab.
 * applyOffset parses the field, stores the offset in the owner's composite data and notifies the
 * owning settings panel; an unparsable value shows an error and changes nothing. When autofit is
 * on at construction both controls start locked, and setOffsetEnabled locks or unlocks them later.
 * Static accessors let other classes in the package read and set the field and the box.
 */
package com.ib.chart.settings.gui;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jutils.MessageHelper;
import jutils.NumberUtils;

import trader.common.tag.TagCheckBox;
import trader.common.tag.TagKeys;
import trader.common.tag.TagLabel;

class OffsetPanel extends JPanel {

   /**
    * Ten columns wide; its text is the offset before it is parsed.
    */
   private final JTextField offsetField = new JTextField(10);
   private final JCheckBox offsetEnabledBox;
   final ContractSettingsTab owner;

   private OffsetPanel(ContractSettingsTab owner) {
      // The row lines up at the start edge.
      super(new FlowLayout(FlowLayout.LEADING));
      this.offsetEnabledBox = new TagCheckBox(TagKeys.OFFSET_OPTION);
      this.owner = owner;
      JPanel panel = new JPanel();
      // Label, field and box sit on one line.
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
      panel.add(new TagLabel("Offset"));
      panel.add(Box.createHorizontalStrut(6));
      panel.add(this.offsetField);
      panel.add(Box.createHorizontalStrut(6));
      panel.add(this.offsetEnabledBox);
      this.add(panel);
      if (ControlFlags.flag == 0) {
         // With autofit already on, the field and the box start locked.
         if (owner.getSettings().getCompositeData().isAutofit()) {
            this.offsetField.setEditable(false);
            this.offsetEnabledBox.setEnabled(false);
         }

         this.offsetField.addActionListener(new OffsetFieldListener(this));
         this.offsetEnabledBox.addActionListener(new OffsetCheckBoxListener(this, owner));
      }

   }

   private void applyOffset() {
      if (ControlFlags.flag == 0) {
         // an unparsable offset is reported as Double.MAX_VALUE
         if (this.getOffset() == Double.MAX_VALUE) {
            MessageHelper.showError(this, TagKeys.INVALID_OFFSET);
            if (ControlFlags.flag == 0) {
               return;
            }
         }

         // Only a value that passed the check reaches the composite data, and the owning panel is
         // notified after it is stored.
         this.owner.getSettings().getCompositeData().setOffset(this.getOffset());
      }

      ContractSettingsTab.getOwnerPanel(this.owner).fireSettingsChanged();
   }

   private void setOffsetEnabled(boolean locked) {
      // Example: true sets the text to "0.0", clears the box and makes both uneditable; false
      // makes them usable again but keeps their current values.
      if (locked) {
         this.offsetField.setText(String.valueOf(0.0D));
         this.offsetEnabledBox.setSelected(false);
      }

      boolean editable = locked;
      if (ControlFlags.flag == 0) {
         editable = !editable;
      }

      this.offsetField.setEditable(editable);
      boolean enabled = locked;
      if (ControlFlags.flag == 0) {
         enabled = !enabled;
      }

      this.offsetEnabledBox.setEnabled(enabled);
   }

   private void setCheckBoxSelected(boolean selected) {
      this.offsetEnabledBox.setSelected(selected);
   }

   private boolean isCheckBoxSelected() {
      return this.offsetEnabledBox.isSelected();
   }

   private double getOffset() {
      return NumberUtils.parseDouble(this.offsetField.getText());
   }

   private void setOffset(double offset) {
      this.offsetField.setText(String.valueOf(offset));
   }

    /**
     * The listener argument is not used; this constructor only delegates to the private one.
     */
    OffsetPanel(ContractSettingsTab owner, LayoutListener listener) {
      this(owner);
   }

    /**
     * Static accessors that give classes in the package access to the private field and box
     * methods.
     */
    static void setOffsetValue(OffsetPanel panel, double offset) {
      panel.setOffset(offset);
   }

    static void setCheckBoxState(OffsetPanel panel, boolean selected) {
      panel.setCheckBoxSelected(selected);
   }

    static double getOffsetValue(OffsetPanel panel) {
      return panel.getOffset();
   }

    static boolean isOffsetChecked(OffsetPanel panel) {
      return panel.isCheckBoxSelected();
   }

    static void setOffsetEnabledState(OffsetPanel panel, boolean locked) {
      panel.setOffsetEnabled(locked);
   }

    static void applyOffsetState(OffsetPanel panel) {
      panel.applyOffset();
   }
}
