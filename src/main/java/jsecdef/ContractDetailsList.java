/*
 * Holds contract details in a raw ArrayList, adding only a serialization version id.
 */
package jsecdef;

import java.util.ArrayList;

/** Contract details. */
public class ContractDetailsList extends ArrayList {
    private static final long serialVersionUID = 1L;
}
