package jtable.layout;

import jclient.RowContext;

/** Gives each row of a table its weight. */
public interface WeightFunction {
    double weightOf(RowContext rowContext);
}
