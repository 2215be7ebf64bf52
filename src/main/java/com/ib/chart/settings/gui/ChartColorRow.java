package com.ib.chart.settings.gui;

import java.awt.Color;

/**
 * A row that edits one chart color, as the color actions of a row list change it.
 */
public interface ChartColorRow {

    /** Shows the color as the row's first preview color, without changing the stored color */
    void setFirstColor(Color color);

    void setSecondColor(Color color);

    /** Shows the defaults of the row's color */
    void resetToDefault();

    /** Shows the stored colors again, dropping the edits */
    void resetToOriginal();

    /** Stores the edited colors in the row's color */
    void saveColors();
}
