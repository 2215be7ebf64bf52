package jclient.popup;

import javax.swing.JRadioButtonMenuItem;

import belvalio.DisplayType;

import jclient.AppContext;

import jcolumn.Column;

import pelbetec.selection.Context;

import veldaren.menu.MenuItemSource;
import veldaren.menu.MenuLabels;

import trader.common.tag.DescriptionTag;

/**
 * Radio item that chooses how rate columns show their values (price, compound, annualized or an
 * SLB rate). Choosing it stores its display type in the session's settings; it is shown only for a
 * rate column, checked when that type is the one in use.
 */
public class DisplayTypeItem extends JRadioButtonMenuItem implements MenuItemSource {
    private final AppContext api;
    private final DisplayType displayType;
    private final Context context;
    private final String tooltipKey;
    private Column column;

    public DisplayTypeItem(DescriptionTag tag, AppContext api, DisplayType displayType, Context context) {
        super(tag.getTitle());
        this.api = api;
        this.displayType = displayType;
        this.context = context;
        tooltipKey = MenuLabels.toKey(getText());
        addActionListener(new TriggerActionListener(this));
    }

    @Override
    public String getTooltipKey() {
        return tooltipKey;
    }

    public Context getContext() {
        return context;
    }

    /** A null or non-rate column hides the item and unbinds it. */
    public void update(Column column) {
        this.column = column != null && column.isRateColumn() ? column : null;
        setVisible(this.column != null);
        if (this.column != null) {
            setSelected(api.getSettings().getEfpDisplay() == displayType);
        }
    }

    static Column getColumn(DisplayTypeItem item) {
        return item.column;
    }

    static AppContext getApi(DisplayTypeItem item) {
        return item.api;
    }

    static DisplayType getDisplayType(DisplayTypeItem item) {
        return item.displayType;
    }
}
