package jsecdef;

import java.util.ArrayList;

/** The filters of a group. */
public class FilterGroup extends ArrayList {
    private static final long serialVersionUID = 1L;
}
