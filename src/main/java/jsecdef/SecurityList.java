/*
 * Raw ArrayList of securities; elements are untyped, so readers cast them.
 */
package jsecdef;

import java.util.ArrayList;

/** Securities. */
public class SecurityList extends ArrayList {
    private static final long serialVersionUID = 1L;
}
