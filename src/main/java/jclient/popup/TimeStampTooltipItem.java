/*
 * Check box item for the application-wide time-stamp tooltip setting. It shows only for a non-null
 * column whose type id is 4, 5, 7, 20 or 21, and when shown it checks itself from the UI settings;
 * for any other column, or null, it hides. applySelection stores the check state back into those
 * settings.
 */
package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jclient.AppContext;

import jcolumn.Column;

import ji18n.Language;

import veldaren.menu.MenuItemSource;
import veldaren.menu.MenuLabels;

public class TimeStampTooltipItem extends JCheckBoxMenuItem implements MenuItemSource {

    private Column column;
    private final String tooltipKey;

    public String getTooltipKey() {
        return tooltipKey;
    }

    private boolean isTimeStampEnabled() {
        return AppContext.getInstance()
                .getSettings().getUiSettings().getShowTimeStampTip();
    }

    private void setTimeStampEnabled(boolean enabled) {
        AppContext.getInstance()
                .getSettings().getUiSettings().setShowTimeStampTip(enabled);
    }

    public TimeStampTooltipItem() {
        super(Language.get("ShowTimeStampTooltip")); //$NON-NLS-1$
        tooltipKey = MenuLabels.toKey(getText());
        addActionListener(new TimeStampTooltipListener(this));
    }

    public void updateForColumn(Column clusterTickerColumn) {
        column = clusterTickerColumn;
        // Each type id is compared separately; e.g. a column of type 20 shows the item, and a
        // column of type 6 hides it.
        if ((column) != null
                && (((column.getTypeId() == 7)
                || (column.getTypeId() == 20)
                || (column.getTypeId() == 21)
                || (column.getTypeId() == 5) || (column
                .getTypeId() == 4)))) {
            setVisible(true);
            setSelected(isTimeStampEnabled());
        } else {
            setVisible(false);
        }
    }

    /** Stores the item's check state as the time-stamp tooltip setting. */
    static void applySelection(TimeStampTooltipItem item) {
        item.setTimeStampEnabled(item.isSelected());
    }
}
