package scanner;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import veldaren.plaf.BorderStyles;

import trader.common.TraderException;

import trader.common.tag.DescriptionTag;

/**
 * Contains arbitrary UI that can be inserted into the Panel. This base class saves access to the
 * related objects, and keeps a reference to the child component.
 */
public abstract class ScanBasePanel extends JPanel implements ConstructorMarker {
  private final ScanContext context;
  private Component content;

  protected ScanContext getContext() {
    return context;
  }

  protected ScanModel getModel() {
    return getContext().getModel();
  }

  protected PanelModel getDisplayModel() {
    return getContext().getPanelModel();
  }

  protected ScanParameterResponse getParameters() {
    return getContext().getParameters();
  }

  /**
   * Chained through getParameters, so this needs a context whose parameters are not null.
   */
  protected LocationTree getLocations() {
    return getParameters().getLocations();
  }

  /**
   * Shows or hides the panel for the current mode; false when it is hidden.
   */
  public abstract boolean updateVisibility();

  /**
   * @param context      where scan events are reported
   * @param borderTag the border label, or null for no border
   */
  protected ScanBasePanel(final ScanContext context, final DescriptionTag borderTag) {
    // A null borderTag leaves the panel without a border. Otherwise a one-pixel empty margin on
    // the left and right sits outside the tagged border.
    this.context = context;
    boolean bypass = ScannerListItem.bypassChecks;
    if (!bypass) {
      this.setLayout(new BorderLayout());
      if (borderTag == null) {
        return;
      }
    }
    this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1),
        borderTag.createBorder()));
  }

  /**
   * @return this
   */
  public Component asComponent() {
    return this;
  }

  /**
   * @return the child component
   */
  public Component getContent() {
    return content;
  }

  /**
   * @param selected indicates if this panel can be used.
   * @throws TraderException if an error occurs
   */
  public void setActive(final boolean selected) throws TraderException {
  }

  public void reset() {
    // does nothing by default
  }

  /**
   * Allows presentation to allow alternate scroll behaviors
   *
   * @param content a panel
   * @return a scroll pane for the panel
   */
  protected JComponent wrapInScroll(final Component content) {
    // Override point for other scroll behaviour. It is called only when setContent asks for
    // scrolling.
    return new JScrollPane(content);
  }

  /**
   * Add a panel into this panel. Any old panel is removed.
   *
   * @param content the child panel to set
   * @param scroll  true to add a scroll bar to the component
   */
  protected void setContent(final Component content, final boolean scroll) {
    // Removing all children keeps a single content component. The stored reference is always the
    // unwrapped component, even when a scroll pane is added.
    removeAll();
    this.content = content;
    add(scroll ? wrapInScroll(this.content) : this.content, BorderLayout.CENTER);
    // Every call resets the preferred size to Instrument2.PREFERRED_SIZE, discarding any earlier
    // size.
    setPreferredSize(Instrument2.PREFERRED_SIZE);
  }
}
