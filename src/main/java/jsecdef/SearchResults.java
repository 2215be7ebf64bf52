package jsecdef;

import java.util.ArrayList;

/** The results of a symbol search. */
public class SearchResults extends ArrayList {
    private static final long serialVersionUID = 1L;
}
