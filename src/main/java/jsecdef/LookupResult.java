package jsecdef;

import java.util.ArrayList;
import java.util.List;

/** The contracts one lookup found. */
public class LookupResult {
    private final List contracts = new ArrayList();

    public List getContracts() {
        return contracts;
    }
}
