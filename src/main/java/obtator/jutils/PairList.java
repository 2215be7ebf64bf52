package obtator.jutils;

import java.util.Vector;

/** A list of key and value pairs. */
public class PairList extends Vector {
}
