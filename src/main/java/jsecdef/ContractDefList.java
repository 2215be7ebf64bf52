package jsecdef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/** Contract definitions, as a definition request returns them. */
public class ContractDefList extends ArrayList {
    private static final long serialVersionUID = 1L;

    public void sortBy(Comparator comparator) {
        Collections.sort(this, comparator);
    }
}
