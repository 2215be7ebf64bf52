package com.ib.chart.charting.gui;

import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * The hide item of a locked marker: a locked marker cannot be moved, but it is hidden with the
 * plot's other marks like any other.
 */
class HideLockedMarkerAction extends ShowAction {

    HideLockedMarkerAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon) {
        super(menu, tag, icon);
    }
}
