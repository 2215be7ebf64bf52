package com.ib.chart.charting.gui;

import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * The hide item of a pinned axis marker: like a horizontal one, it is hidden with the plot's
 * other axis markers.
 */
class HidePinnedMarkerAction extends HideHorizontalMarkerAction {

    HidePinnedMarkerAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon) {
        super(menu, tag, icon);
    }
}
