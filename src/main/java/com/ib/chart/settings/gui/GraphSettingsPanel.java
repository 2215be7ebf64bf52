/*
 * Row of controls that switches between single-contract and combined-contracts editing and holds
 * the autofit and show-difference flags of the composite data. The combined mode is kept in the
 * owner's restored flag. switchContractPanel builds the matching contract panel once, reuses it
 * after that and hands it to the owner. The autofit and show-difference boxes are visible only in
 * combined mode, and onDifferenceChanged writes their state into the graph settings' composite
 * data before notifying the owner.
 */
package com.ib.chart.settings.gui;

import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import ji18n.Language;

import belvalio.chart.TwsGraphSettings;

public class GraphSettingsPanel extends JPanel {
   private final JRadioButton singleContractButton;
   private final JRadioButton combinedContractsButton;
   private final JCheckBox autofitBox;
   private final JCheckBox showDifferenceBox;
   private final ChartSettingsPanel owner;
   private final TwsGraphSettings graphSettings;
   private ContractSettingsTab combinedContractsPanel;
   private EditorPanel singleContractPanel;
   /**
    * The panel currently handed to the owner, either the combined tab or the single editor; null
    * until the constructor calls switchContractPanel.
    */
   private ContractSettingsPanel activePanel;

   public GraphSettingsPanel(ChartSettingsPanel owner, TwsGraphSettings graphSettings, boolean modeLocked) {
      super(new FlowLayout(FlowLayout.LEADING));
      this.singleContractButton = new JRadioButton(Language.get("Single_Contract"));
      this.combinedContractsButton = new JRadioButton(Language.get("Combined_Contracts"));
      this.autofitBox = new JCheckBox(Language.get("Autofit"));
      this.showDifferenceBox = new JCheckBox(Language.get("Show_difference"));
      this.owner = owner;
      this.graphSettings = graphSettings;
      ButtonGroup group = new ButtonGroup();
      group.add(this.singleContractButton);
      group.add(this.combinedContractsButton);
      this.add(this.singleContractButton);
      this.add(this.combinedContractsButton);
      this.add(this.autofitBox);
      this.add(this.showDifferenceBox);
      // A locked mode disables both radio buttons; autofit then takes the stored composite value.
      boolean autofit = modeLocked;
      if (ControlFlags.flag == 0) {
         if (autofit) {
            this.singleContractButton.setEnabled(false);
            this.combinedContractsButton.setEnabled(false);
         }

         autofit = this.graphSettings.getCompositeData().isAutofit();
      }

      this.autofitBox.setSelected(autofit);
      this.showDifferenceBox.setSelected(this.graphSettings.getCompositeData().isShowDifference());
      // At construction, show difference is usable only in combined mode with autofit on.
      this.showDifferenceBox.setEnabled(this.owner.getRestored() && autofit);
      // Single mode is selected exactly when the owner is not in combined (restored) mode.
      boolean single = this.owner.getRestored();
      if (ControlFlags.flag == 0) {
         single = !single;
      }

      this.singleContractButton.setSelected(single);
      this.combinedContractsButton.setSelected(this.owner.getRestored());
      this.singleContractButton.addActionListener(new ApplyActionListener3(this));
      this.combinedContractsButton.addActionListener(new ClearActionListener2(this));
      this.autofitBox.addActionListener(new ResetActionListener(this));
      this.showDifferenceBox.addActionListener(new RefreshActionListener(this));
      // rebuild is false here, so the owner's layout is neither rebuilt nor revalidated during
      // construction.
      this.switchContractPanel(this.owner.getRestored(), false);
   }

   /**
    * Disposes whichever cached contract panels exist and detaches the owner's contract panel.
    */
   public void applyChanges() {
      if (ControlFlags.flag == 0) {
         if (this.combinedContractsPanel != null) {
            this.combinedContractsPanel.dispose();
         }

         if (this.singleContractPanel != null) {
            this.singleContractPanel.dispose();
         }
      }

      this.owner.setContractPanel((ContractSettingsPanel) null);
   }

   private void onContractModeChanged() {
      if (ControlFlags.flag == 0) {
         // Any open editor is stopped before the mode and the panel change.
         if (this.owner.getActiveEditor() != null) {
            this.owner.stopEditing();
         }
      }

      // The combined button's state becomes the owner's restored flag, which then picks the panel.
      this.owner.setRestored(this.combinedContractsButton.isSelected());
      this.switchContractPanel(this.owner.getRestored(), true);
   }

   private void onDifferenceChanged() {
      // Autofit counts only when its box is visible, which means combined mode. Example: a
      // selected but hidden box gives false, and that also stores show difference as false.
      boolean autofit = this.autofitBox.isVisible() && this.autofitBox.isSelected();
      this.showDifferenceBox.setEnabled(autofit);
      this.graphSettings.getCompositeData().setShowDifference(autofit && this.showDifferenceBox.isSelected());
      this.graphSettings.getCompositeData().setAutofit(autofit);
      this.activePanel.setAutofit(autofit);
      this.owner.fireSettingsChanged();
      this.owner.setAutofitEnabled(autofit);
   }

   private void switchContractPanel(boolean combined, boolean rebuild) {
      if (combined) {
         if (this.combinedContractsPanel == null) {
            this.combinedContractsPanel = new ContractSettingsTab(this.graphSettings, this.owner.getSettingsModel(), this.owner);
         }

         this.activePanel = this.combinedContractsPanel;
      } else {
         if (this.singleContractPanel == null) {
            // The single panel is marked initial only if the settings are initial and this panel
            // has never built the combined panel.
            boolean initial = this.graphSettings.isInitial() && this.combinedContractsPanel == null;
            this.singleContractPanel = new EditorPanel(this.graphSettings, this.owner.getSettingsModel(), initial, this.owner);
         }

         this.activePanel = this.singleContractPanel;
      }

      this.owner.setContractPanel(this.activePanel);
      // Both composite boxes are shown only in combined mode.
      this.autofitBox.setVisible(this.owner.getRestored());
      this.showDifferenceBox.setVisible(this.owner.getRestored());
      if (ControlFlags.flag == 0) {
         // At construction the layout is left alone; a later switch rebuilds the owner's layout,
         // refreshes its contracts and revalidates.
         if (!rebuild) {
            return;
         }

         this.owner.rebuildLayout();
         this.owner.refreshContracts();
      }

      this.owner.revalidatePanel();
   }

   /**
    * Shows the stored mode and composite flags again, dropping the choices made in the panel.
    */
   public void reset() {
      boolean combined = this.owner.getRestored();
      this.singleContractButton.setSelected(!combined);
      this.combinedContractsButton.setSelected(combined);
      this.autofitBox.setSelected(this.graphSettings.getCompositeData().isAutofit());
      this.showDifferenceBox.setSelected(this.graphSettings.getCompositeData().isShowDifference());
      // Unlike the constructor's switch, this one always rebuilds the owner's layout.
      this.switchContractPanel(combined, true);
   }

   /**
    * Static hooks that let other classes in the package trigger the private handlers.
    */
   static void onContractModeToggled(GraphSettingsPanel panel) {
      panel.onContractModeChanged();
   }

   static void onDifferenceToggled(GraphSettingsPanel panel) {
      panel.onDifferenceChanged();
   }
}
