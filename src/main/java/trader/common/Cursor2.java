/*
 * Forward-only cursor over FrameEntry values; check hasNext before next.
 */
package trader.common;

public
interface Cursor2 {
    FrameEntry next();
    boolean hasNext();
}
