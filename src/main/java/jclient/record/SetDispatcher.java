/*
 * Receives contract set changes, either as a full update of obsolete, kept and removed sets or as
 * a removal alone.
 */
package jclient.record;

import java.util.Set;

public interface SetDispatcher {

    void dispatchUpdate(Set obsolete, Set kept, Set removed);

    void dispatchRemove(Set removed);

}
