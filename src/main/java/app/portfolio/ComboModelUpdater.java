/*
 * When fired, compares the dump dialog's date combo selection with the value given at construction
 * and gives the time combo the full time options on a match, the short ones otherwise. A new model
 * is only installed when the current one has the wrong size, so a combo that already holds the
 * right list keeps its model and its selection.
 */
package app.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

import jutils.StringUtils;

class ComboModelUpdater implements ActionListener
{
   final String                   value;
   final DumpRequestDialog        owner;
   
   ComboModelUpdater(DumpRequestDialog aOwner, String aValue)
      {
      owner = aOwner;
      value = aValue;
      }
   
   public void actionPerformed(ActionEvent evt)
      {
      // The selection is read at event time, not cached, so each firing reflects the combo as it
      // stands then.
      String selectedVal = //
         (String)DumpRequestDialog.getDateCombo(owner).getSelectedItem();
      boolean sameValue = StringUtils.areEqual(value, selectedVal);
      if (Position.skipChecks)
         {
         if ((sameValue ? 1 : 0) > DumpRequestDialog.getShortTimeOptions().length)
            {
            DumpRequestDialog.getTimeCombo(owner) //
               .setModel(new DefaultComboBoxModel(
                  DumpRequestDialog.getShortTimeOptions()));
            }
         return;
         }
      // Matching date: widen to the full list only when the current model is shorter than it, e.g.
      // 4 entries against 12 options.
      if (sameValue)
         {
         if (DumpRequestDialog.getTimeCombo(owner) //
                .getModel().getSize() < DumpRequestDialog.getTimeOptions().length)
            {
            DumpRequestDialog.getTimeCombo(owner) //
               .setModel(new DefaultComboBoxModel(
                  DumpRequestDialog.getTimeOptions()));
            }
         return;
         }
      // Any other date: narrow to the short list only when the model holds more entries than the
      // short options.
      if (DumpRequestDialog.getTimeCombo(owner) //
             .getModel().getSize() > DumpRequestDialog.getShortTimeOptions().length)
         {
         DumpRequestDialog.getTimeCombo(owner) //
            .setModel(new DefaultComboBoxModel(
               DumpRequestDialog.getShortTimeOptions()));
         }
   }
}
