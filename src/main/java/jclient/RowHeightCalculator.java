/*
 * Gives an exec row's long value less its short value and realized amount, for example 10-4-2 = 4;
 * with branchFlag 0 other rows give 0.
 */
package jclient;

class RowHeightCalculator implements jtable.layout.ValueProvider {
    public double heightOf(final RowContext row) {
        if (AppContext.branchFlag == 0 && !(row instanceof talrenex.ExecRow))
            return 0;
        final talrenex.ExecRow execRow = (talrenex.ExecRow) row;
        return execRow.getLongValue() - execRow.getShortValue()
                - execRow.getRealized();
    }
}
