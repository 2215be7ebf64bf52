package jcolumn;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** Refreshes its owning RepaintProvider whenever the list data changes. */
class ListDataRefresher implements ListDataListener {

  /**
   * Fixed at construction, so a single listener always refreshes the same provider.
   */
  final RepaintProvider owner;

  /**
   * Constructs the listener for the given {@link RepaintProvider}.
   * @param owner the provider to refresh
   */
  ListDataRefresher(RepaintProvider owner) {
    this.owner = owner;
  }

  @Override
  public void contentsChanged(ListDataEvent e) {
    RepaintProvider.refresh(owner);
  }

  @Override
  public void intervalAdded(ListDataEvent e) {
    RepaintProvider.refresh(owner);
  }

  @Override
  public void intervalRemoved(ListDataEvent e) {
    RepaintProvider.refresh(owner);
  }
}
