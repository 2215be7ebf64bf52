/*
 * Wraps a bounded range and prints its state and each move and resize event to standard output, as
 * a debugging aid.
 */
package veldaren;

/** Range listener with side effects. Aids in debugging BoundedRange
 * class. */
class LoggingRangeListener extends BoundedRange
{
    /** Constructor.
     * @param orientation Orientation. */    
    LoggingRangeListener( int orientation) {
        super( orientation);
    }

    public void printState() {
        System.out.println
                     ("---------------- " +
                      ((isVertical())
                       ? "vertical"
                       : "horizontal")
                                          +
                      " ----------------");
        System.out.println("value  = " + currentValue());
        System.out.println("extent = " + currentExtent());
    }

    public void resized( int k, int l) {
        System.out.println( "resized " + k + " " + l);
        // Logs the two arguments first, then keeps the inherited resize behaviour.
        super.resized( k, l);
    }

    public void moved()
    {
        System.out.println( "moved");
        super.moved();
    }

    public void touchedLeftEdge()
    {
        // Only logs; the inherited handling of this event is not called here.
        System.out.println( "touched left edge");
    }
    
}
