package jsecdef;

import java.util.ArrayList;

/** Contracts, as a block or a lookup collects them. */
public class ContractList extends ArrayList {
    private static final long serialVersionUID = 1L;
}
