/*
 * Called with the list that was loaded for the named account.
 */
package jalrotor.models;

import java.util.List;

public interface LoadCallback {
    void onLoaded(String accountName, List models);
}
