package jclient.record;

/**
 * How a change is shown: as a percentage or as an absolute amount.
 */
public enum ChangeMode {
    PERCENT,
    ABSOLUTE
}
