/*
 * Toggles the selection of the selected table row when the mouse is pressed in the fundamentals
 * section dialog, reading the entry from column 0 of the dialog's model. Group rows are ignored,
 * and permitted sections toggle at once. For a section whose feature is not permitted,
 * BuildFlags.requestFeature is called and the toggle happens only in the listener's onOk. Each
 * toggle is followed by fireTableDataChanged so the table shows the change.
 */
package feature.company.fundamentals;

import feature.selector.Feature;
import feature.selector.menu.BuildFlags;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jclient.AppContext;

 class FundamentalsSectionMouseAdapter  extends MouseAdapter {
        final FundamentalsSectionDialog dialog;

        FundamentalsSectionMouseAdapter(FundamentalsSectionDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            int row = FundamentalsSectionDialog.tableOf(dialog).getSelectedRow();
            if (row < 0)
                return;
            final SectionEntry selectedEntry = (SectionEntry)FundamentalsSectionDialog.modelOf(dialog).getValueAt(row, 0);
            boolean condition = FundamentalsSectionDialog.isGroup(selectedEntry.getAbstract());
            if (!FundamentalsSectionMgr.bypassFlag) {
                if (condition && !FundamentalsSectionMgr.bypassFlag)
                    return;
                // From here the condition means the section's feature is permitted.
                condition = selectedEntry.getAbstract().getType().isPermitted();
            }
            if(!condition) {
                Feature feature = AppContext.getInstance().getFeatureManager().getFeature(selectedEntry.getAbstract().getType().getFeatureKey());
                // Declining the request leaves the selection unchanged; selectedEntry is final so
                // the anonymous listener can reach it.
                BuildFlags.requestFeature(dialog, new SelectionOkListener() {
                    protected void onOk() {
                        selectedEntry.setSelected(!selectedEntry.isSelected());
                        FundamentalsSectionDialog.modelOf(dialog).fireTableDataChanged();
                    }
                }, feature.getInfo().getName());
                if (!FundamentalsSectionMgr.bypassFlag)
                    return;
            }
            selectedEntry.setSelected(!selectedEntry.isSelected());
            FundamentalsSectionDialog.modelOf(dialog).fireTableDataChanged();
        }
    }
