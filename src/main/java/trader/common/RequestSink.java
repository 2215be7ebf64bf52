/*
 * An empty public class with no state and no behavior.
 */
package trader.common;

public class RequestSink {
}
