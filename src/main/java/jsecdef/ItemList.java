package jsecdef;

import java.util.ArrayList;

/** Items of a combination strategy. */
public class ItemList extends ArrayList {
    private static final long serialVersionUID = 1L;
}
