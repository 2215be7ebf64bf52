package jclient.popup;

import belvalio.DisplayType;

import jclient.AppContext;

import jcolumn.Column;

import trader.common.tag.DescriptionTag;

/**
 * Display type item for the SLB fee and rebate rates, of the session's settings.
 */
public class SlbRateItem extends DisplayTypeItem {

    public SlbRateItem(DescriptionTag tag, DisplayType displayType) {
        super(tag, AppContext.getInstance(), displayType, null);
    }

    /** As update(Column), and the item is enabled only where the clicked row may be edited. */
    public void update(Column column, boolean editable) {
        update(column);
        setEnabled(editable);
    }
}
