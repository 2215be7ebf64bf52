/*
 * Only a holder for STATUS, the load state that IndexManager reports and that index listeners
 * receive.
 */
package index;

public class IndexDataProcessor
{
    public static enum STATUS
    {
        INIT, SUCCESS, ERROR
    }
}
