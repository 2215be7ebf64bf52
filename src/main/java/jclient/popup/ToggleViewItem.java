package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jclient.AppContext;

import belvalio.UISettings;

import ji18n.Language;

import trader.common.data.table.TableModel2;
import trader.common.page.CompressiblePage;

/**
 * Check box for the switch-to-compressed-view setting; shown only for tables whose page can switch
 * to the compressed view.
 */
public class ToggleViewItem extends JCheckBoxMenuItem {
    public ToggleViewItem() {
        super(Language.get("Switch_to_compressed_view_setting"));
        addActionListener(new ToggleViewListener(this));
    }

    /** The checked state is read from the settings on every call. */
    public void update(TableModel2 table) {
        boolean applicable = table instanceof CompressiblePage && ((CompressiblePage) table).canSwitchToCompressedView();
        setVisible(applicable);
        if (applicable)
            setSelected(uiSettings().getTriggerCompressedView());
    }

    private static UISettings uiSettings() {
        return AppContext.getInstance().getSettings().getUiSettings();
    }

    static void toggleView(ToggleViewItem item) {
        uiSettings().setTriggerCompressedView(item.isSelected());
    }
}
