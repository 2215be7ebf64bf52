package jclient.popup;

import trader.common.tag.DescriptionTag;

/**
 * The primary/secondary mode item of the column configuration popup.
 */
public class SeriesHolder extends ColumnModeItem {
    public SeriesHolder(boolean secondary, DescriptionTag primaryTag, DescriptionTag secondaryTag, Class columnClass) {
        super(secondary, primaryTag, secondaryTag, columnClass);
    }
}
