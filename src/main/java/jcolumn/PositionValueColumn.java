package jcolumn;

import java.awt.Component;

import jclient.Position;
import jclient.PriceCalculator;
import jclient.ValueColumn;

public interface PositionValueColumn extends PriceCalculator, ValueColumn {
    /**
     * The profit and loss of the position that the column shows.
     */
    double getPnl(Position position);

    /**
     * Shows the position's value in the cell.
     */
    void renderValue(Position position, Component renderer);
}
