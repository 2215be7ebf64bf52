package jcolumn;

import jclient.PriceCalculator;
import jclient.ValueColumn;

public interface PositionValueColumn extends PriceCalculator, ValueColumn {
}
