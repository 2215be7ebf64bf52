/*
 * A one-checkbox strip that lets the user switch execution filtering on or off in the owner's
 * model, and shows how many executions the contract store currently filters. The panel registers
 * with the store when it is built and stays registered until unregister is called. Each store
 * change only triggers the debouncer, so a burst of changes leads to deferred work run through
 * DebounceTask. The first update is queued on the event thread through InitTask, and helper
 * classes reach the private steps through the static accessors.
 */
package talrenex;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import jclient.ClientApp;
import veldaren.plaf.Theme;
import jutils.StringUtils;
import jutils.thread.JobHost;
import trader.common.tag.DescriptionTag;

public class ExecFilterPanel extends JPanel implements ExecRefreshable {
  private final ExecOwner owner;

  private final JCheckBox filterCheckBox;

  private static final DescriptionTag LOG_TAG = new DescriptionTag("Execution_Filter");

  private ContractStore getRefreshRegistry() {
    return ClientApp.getInstance().getContractStore();
  }

  private OwnerModel getOwnerModel() {
    return owner.getModel();
  }

  private final JobHost refreshDebouncer = JobHost.create(1000, new DebounceTask(this));

  public ExecFilterPanel(ExecOwner execOwner) {
    owner = execOwner;
    filterCheckBox = new JCheckBox();
    filterCheckBox.addActionListener(new FilterToggleListener(this));
    setBackground(Theme.current().getPanelBackground());
    // LINE_AXIS lays children out along the line; glue pushes the checkbox to the leading edge.
    setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    add(filterCheckBox);
    add(Box.createHorizontalGlue());
    getRefreshRegistry().addListener(this);
    init();
  }

  void unregister() {
    getRefreshRegistry().removeListener(this);
  }

  /**
   * Does no work itself; handling each change is left to the debouncer and its task.
   */
  public void refresh(ExecReportElement execution, boolean added) {
    refreshDebouncer.trigger();
  }

  /**
   * Maximum and minimum are pinned to the preferred size so a box layout cannot stretch or squeeze
   * the strip.
   */
  @Override
  public Dimension getMaximumSize() {
    return super.getPreferredSize();
  }

  @Override
  public Dimension getMinimumSize() {
    return super.getPreferredSize();
  }

  private void init() {
    StringUtils.invokeLater(new InitTask(this));
  }

  /**
   * Acts only on a real change in visibility. It then has the parent lay out again and repaint so
   * the freed or needed space is updated; with no parent it just toggles visibility.
   */
  private void setPanelVisible(boolean visible) {
    if (visible != isVisible()) {
      setVisible(visible);
      Container container = getParent();
      if (container == null)
        return;
      getParent().doLayout();
      container = getParent();
      container.repaint();
    }
  }

  /**
   * Both toggles set the model flag before refreshing the table, so the table reads the new state,
   * and then they refresh the checkbox text.
   */
  private void enableFilter() {
    getOwnerModel().setFiltered(true);
    owner.refreshTable();
    updateCheckBoxText(getRefreshRegistry().getFilteredCount());
  }

  private void disableFilter() {
    getOwnerModel().setFiltered(false);
    owner.refreshTable();
    updateCheckBoxText(getRefreshRegistry().getFilteredCount());
  }

  /**
   * The box is ticked when filtering is off. The text uses the store's current filtered count and
   * adds an "s" only when the count is above one: 1 gets no suffix, while 0 and 3 get "s".
   */
  private void updateCheckBoxText(int count) {
    filterCheckBox.setSelected(!getOwnerModel().isFiltered());
    filterCheckBox.setText(LOG_TAG
        .format(new String[] {"" + getRefreshRegistry().getFilteredCount(),
            getRefreshRegistry().getFilteredCount() > 1
                ? "s" : ""}));
  }

  static void doInit(ExecFilterPanel panel) {
    panel.init();
  }

  static JCheckBox getCheckBox(ExecFilterPanel panel) {
    return panel.filterCheckBox;
  }

  static void doDisableFilter(ExecFilterPanel panel) {
    panel.disableFilter();
  }

  static void doEnableFilter(ExecFilterPanel panel) {
    panel.enableFilter();
  }

  static ContractStore getRegistry(ExecFilterPanel panel) {
    return panel.getRefreshRegistry();
  }

  static void doSetPanelVisible(ExecFilterPanel panel, boolean visible) {
    panel.setPanelVisible(visible);
  }

  static void doUpdateCheckBoxText(ExecFilterPanel panel, int count) {
    panel.updateCheckBoxText(count);
  }
}
