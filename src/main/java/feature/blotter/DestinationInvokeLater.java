/*
 * Destination callback that is always enabled and hands each chosen destination to the Swing event
 * thread, wrapped in a MenuEntry, instead of acting on the calling thread.
 */
package feature.blotter;

import javax.swing.SwingUtilities;

import feature.destination.Destination;
import feature.destination.DestinationCallback;

class DestinationInvokeLater extends DestinationCallback {
  final BlotterPanel owner;
  final Blotter blotter;

  DestinationInvokeLater(final Blotter blotter, BlotterPanel owner) {
    this.blotter = blotter;
    this.owner = owner;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public void onDestination(final Destination destination) {
    // invokeLater queues the work, so onDestination returns before the menu entry runs.
    SwingUtilities.invokeLater(new MenuEntry(this, destination));
  }
}
