package jsecdef;

import java.util.ArrayList;

/** The results of lookups, collected. */
public class LookupResults extends ArrayList {
    private static final long serialVersionUID = 1L;
}
