/*
 * An account listener that is also told about AccountSpec updates.
 */
package jalrotor;

import jalrotor.def.AccountSpec;

public interface AccountSpecListener extends AccountListener {
    void onAccountSpec( AccountSpec spec);
}
