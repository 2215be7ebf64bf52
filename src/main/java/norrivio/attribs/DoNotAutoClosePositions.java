package norrivio.attribs;

import norrivio.Attribute;

/**
 * An advisor's order whose allocation must not close positions automatically.
 */
public class DoNotAutoClosePositions extends Attribute {
    public static final DoNotAutoClosePositions ATTRIBUTE = new DoNotAutoClosePositions();
}
