/*
 * Declares nothing; instances come only from its default constructor.
 */
package trader.common;

public class FrameContext {
}
