/*
 * Holds combinations in a raw ArrayList, adding only a serialization version id.
 */
package jsecdef;

import java.util.ArrayList;

/** Combinations. */
public class ComboList extends ArrayList {
    private static final long serialVersionUID = 1L;
}
