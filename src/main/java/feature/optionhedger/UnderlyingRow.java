package feature.optionhedger;

import jalrotor.def.AccountSpec;

import jclient.Contract2;

/**
 * A line that stands for an underlying and holds the lines of its accounts.
 */
public interface UnderlyingRow {
    int getUnderlyingRank();

    /** The position the line stands for. */
    Contract2 getUnderlying();

    AccountSpec getAccountSpec();
}
