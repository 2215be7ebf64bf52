package solleza;

import jclient.Contract2;

/** How a chart names its contracts. */
public class ContractFormat {

    /** The contract's short name, which tells chains of one underlying apart. */
    public static String abbreviation(Contract2 contract) {
        return contract.getShortName();
    }
}
