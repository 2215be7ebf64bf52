package scanner;

import java.awt.Dimension;

public class Instrument2
{
    /** The size the scanner's criteria and result panels start at. */
    public static final Dimension PREFERRED_SIZE = new Dimension(450, 250);
}
