/*
 * Check box item for the volume tooltip setting that behaves like the time-stamp item. It is
 * visible only for a non-null column with type id 4, 5, 7, 20 or 21, is checked from the UI
 * settings when shown, and is hidden otherwise. applySelection writes the check state back to
 * those settings.
 */
package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jclient.AppContext;

import jcolumn.Column;

import ji18n.Language;

import veldaren.menu.MenuItemSource;
import veldaren.menu.MenuLabels;

public class VolumeTooltipItem extends JCheckBoxMenuItem implements MenuItemSource {

    private Column column;
    private final String tooltipKey;

    @Override
    public String getTooltipKey() {
        return tooltipKey;
    }

    private boolean isVolumeEnabled() {
        return AppContext.getInstance()
                .getSettings().getUiSettings().getShowVolTip();
    }

    private void setVolumeEnabled(boolean enabled) {
        AppContext.getInstance()
                .getSettings().getUiSettings().setShowVolTip(enabled);
    }

    public VolumeTooltipItem() {
        super(Language.get("ShowVolTooltip")); //$NON-NLS-1$
        tooltipKey = MenuLabels.toKey(getText());
        addActionListener(new PositionListener(this));
    }

    public void updateForColumn(Column clusterTickerColumn) {
        column = clusterTickerColumn;
        // Each type id is compared separately; e.g. a column of type 4 shows the item, and a null
        // column hides it without being read.
        if ((column) != null
                && (((column.getTypeId() == 7)
                || (column.getTypeId() == 20)
                || (column.getTypeId() == 21)
                || (column.getTypeId() == 5) || (column
                .getTypeId() == 4)))) {
            setVisible(true);
            setSelected(isVolumeEnabled());
        } else {
            setVisible(false);
        }
    }

    /** Stores the item's check state as the volume tooltip setting. */
    static void applySelection(VolumeTooltipItem item) {
        item.setVolumeEnabled(item.isSelected());
    }
}
