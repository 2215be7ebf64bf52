/*
 * Collapsible container for a ButtonsPanel's buttons. Its toggle refuses to expand when the
 * owner's manager has no buttons, and after each toggle it posts a PanelRefreshTask carrying the
 * state from before the toggle.
 */
package trader.common.buttons;

import feature.ui.CollapsiblePanel;

import java.awt.Component;

import javax.swing.SwingUtilities;

import trader.common.tag.DescriptionTag;

@SuppressWarnings("serial")
public final class ExpandPanel extends CollapsiblePanel {
    
  final ButtonsPanel owner;

    public ExpandPanel( ButtonsPanel owner,DescriptionTag tag,String defaultTooltip,Component ch ) {
        super(tag,defaultTooltip,ch);
        this.owner = owner;
    }

    @Override
     public void toggle() {
      // Example: with no buttons and a collapsed panel, toggle returns with nothing changed; with
      // no buttons and an expanded panel, the panel still collapses.
      boolean expanded = ButtonsPanel.mgrOf(owner).hasButtons();
      if (!ButtonsPanel.altMode) {
        if (!expanded) {
          if (!super.isExpanded())
            return;
        }
        expanded = super.isExpanded();
      }
      super.toggle();
        // expanded holds the pre-toggle state, so the task rebuilds the buttons only when the
        // panel has just been opened.
        SwingUtilities.invokeLater(new PanelRefreshTask(this,expanded));
    }
    
}
