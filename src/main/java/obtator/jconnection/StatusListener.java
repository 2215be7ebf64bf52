/*
 * Receives status text, a progress title and detail, changes to the enabled state, and general
 * update notices.
 */
package obtator.jconnection;

public interface StatusListener {
   void onUpdate();

   void onStatus(String status);

   void onProgress(String title, String detail);

   void onEnabledChanged(boolean enabled);
}
