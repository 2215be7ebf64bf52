package jtoolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Repaints the wrapped toolbar whenever a change event arrives.
 */
class RepaintOnChangeListener implements ChangeListener {
    final ToolBar toolbar; // containing toolbar

    RepaintOnChangeListener(final ToolBar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Repaint wrapped toolbar.
     */
    @Override
  public void stateChanged(final ChangeEvent e) {
        // Repaints the whole toolbar, whatever the source of the event.
        this.toolbar.repaint();
    }
}
