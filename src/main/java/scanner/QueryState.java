package scanner;

/**
 * What a scanner tab does with a query after checking it: run it, refuse it, or reset the panel
 * instead of running it.
 */
public enum QueryState
{
    PROCEED,
    PROHIBITED,
    CLEAR_AND_PROCEED
}
