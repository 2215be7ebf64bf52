package jclient;

import java.util.HashSet;
import java.util.Set;

/**
 * The trailing keys the session marks active, by their parent value: an order without a key of its
 * own shows its parent's key when that key is active (jcolumn.TrailingKeyColumn).
 */
public class KeySettings {
    private final Set activeKeys = new HashSet();

    /** The parent values (Integer) of the active keys. */
    public Set getActiveKeys() {
        return activeKeys;
    }
}
