package feature.optionhedger;

import jalrotor.def.AccountSpec;

/**
 * A position line of the write options table as a sell plan reads it: its account and the options
 * still to write (zero or below; below zero is a sell).
 */
public interface HedgeRowBase {
    AccountSpec getAccount();

    int getAllocated();
}
