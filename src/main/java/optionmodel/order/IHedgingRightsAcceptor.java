/*
 * Holds a nested enum of hedge error types whose single constant, NONE, means no error.
 */
package optionmodel.order;

public interface IHedgingRightsAcceptor
{
    public static enum HedgeECErrorType
    {
        NONE
    }
}
