package lannovio;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.border.Border;

import jclient.Contract2;
import jclient.record.AccessLevelListener;

import feature.mdbuttons.MdButtonsController;
import feature.mdbuttons.OverlinePanel;

import pelbetec.HotkeyMgr;

import belvalio.IContentProvider;

import trader.action.AppAction;
import trader.common.ContractProvider;
import trader.common.GroupedBorder;
import trader.common.SwingUtils;
import trader.order.FundamentalsView;

public class BookPanel extends JPanel implements ContractProvider, BookFlags, BookView {
  private final ContractProvider contractProvider;
  private OneSideBookPanel bidPanel;
  private OneSideBookPanel askPanel;
  private final MdButtonsController mdButtons;
  private Contract2 contract;
  private boolean showDepth;
  /** Whether labels are shown. */
  private boolean showLabel;
  /** Whether to use compact table view. */
  private boolean compactView;
  /** Context switching the table mode for composite contracts. */
  private final BookContext context;

  public OneSideBookTable getBidTable() { return bidPanel.getTable(); }
  public OneSideBookTable getAskTable() { return askPanel.getTable(); }
  public Contract2 getEntry() { return contract; }

  public BookPanel(HotkeyMgr hkManager, ContractProvider provider,
      IContentProvider contentProvider, BookContext context) {
    super();

    this.contractProvider = provider;
    this.context= context;
    bidPanel = new OneSideBookPanel(hkManager, this.contractProvider, contentProvider, '2', 32, context, null, FundamentalsView.DEFAULT, this);
    bidPanel.setBorder(SwingUtils.titledBorder(""));
    askPanel = new OneSideBookPanel(hkManager, this.contractProvider, contentProvider, '1', 33, context, null, FundamentalsView.DEFAULT, this);
    askPanel.setBorder(SwingUtils.titledBorder(""));

    mdButtons = new MdButtonsController(true, false);
    OverlinePanel mdButtonPanel = mdButtons.getPanel();
    // Only the ask panel gets the controller; its button panel sits above both tables.
    askPanel.setCallback(mdButtons);

    JPanel tablePanel = new JPanel();
    // One row of two cells: bid on the left, ask on the right.
    tablePanel.setLayout(new GridLayout(1, 2));
    tablePanel.add(bidPanel);
    tablePanel.add(askPanel);  

    this.setLayout(new BorderLayout());
    this.add(mdButtonPanel, BorderLayout.NORTH);
    this.add(tablePanel, BorderLayout.CENTER);
  }

  public void bindRecords(Contract2 contract, Set accounts,
      Set exchanges, AccessLevelListener accessListener, AccessLevelListener dataListener) {
    boolean compat = TitlePane.compat;

    Contract2 previous = this.contract;
    // A null contract counts as not composite, so the layout changes only when compositeness differs
    // between the previous and new contract.
    boolean wasComposed = ((previous != null) && (previous.isComposite()));
    bidPanel.setRecord(contract, accounts, exchanges, accessListener, dataListener);
    askPanel.setRecord(contract, accounts, exchanges, accessListener, dataListener);
    this.contract = contract;
    boolean isComposed = ((this.contract != null) ? this.contract.isComposite() : false);
    // In compat mode neither the mode nor the depth setting is reapplied after binding.
    if (!compat) {
      if (isComposed != wasComposed) {
        context.applyLayout(isComposed ? context.getOtherLayoutName() : context.getLayoutName());
      }
      // Freshly bound panels get the current showDepth setting.
      applyShowDepth();
    }
  }

  public void addAction(AppAction action) {
    boolean compat = TitlePane.compat;

    Border b = getBorder();
    // An existing GroupedBorder is reused outside compat mode; clearing its actions first keeps
    // exactly one action on the border.
    boolean needNewBorder = (compat) || !(b instanceof GroupedBorder);
    GroupedBorder gb;
    if (!compat) {
      if (!needNewBorder) {
        gb = (GroupedBorder)b;
        gb.clearActions();
        gb.addAction(action);
        return;
      }
    }
    // Otherwise a new border replaces any current one, anchored at 0,0 with square corners and no
    // fill.
    gb = GroupedBorder.create(new AppAction[] {action}, false, false).setFilled(false);
    gb.setOrigin(new Point(0, 0));
    gb.setRounded(false);
    setBorder(gb);
  }

  private void applyShowDepth() {
    bidPanel.setDepthDetail(showDepth);
    askPanel.setDepthDetail(showDepth);
  }

  public void setShowDepth(boolean depth) {
    showDepth = depth;
    applyShowDepth();
  }

  public void release() {
    bidPanel.releaseModel();
    askPanel.releaseModel();
    contract = null;
  }

  public void dispose() {
    bidPanel.dispose();
    askPanel.dispose();
    mdButtons.refresh();
    // Like release, this clears the contract, so getEntry returns null afterwards.
    contract = null;
  }

  public void applyFont(Font font) {
    bidPanel.applyFont(font);
    askPanel.applyFont(font);
  }

  /**
   * Rebuilds the table models of both sides.
   */
  public void rebuildModels() {
    bidPanel.rebuildModel();
    askPanel.rebuildModel();
  }

  public void setDetailVisible(boolean show) {
    bidPanel.setDetailVisible(show);
    askPanel.setDetailVisible(show);
  }

  public boolean isShowLabel() {
    return showLabel;
  }

  public void setCompactView(boolean checked) {
    // The flag is set before both panels update their view.
    compactView = checked;
    bidPanel.reload();
    askPanel.reload();
  }

  public boolean isCompactView() {
    return compactView;
  }

  private boolean includeHidden;
  private boolean filterColumns;

  /** Shows or hides the hidden entries of both sides (the continuous or the auction view). */
  public void setIncludeHidden(boolean include) {
    includeHidden = include;
    setDetailVisible(include);
  }

  public boolean isIncludeHidden() {
    return includeHidden;
  }

  public void setFilterColumns(boolean filter) {
    filterColumns = filter;
  }

  /** The book shows its bid and ask sides in two separate tables. */
  public boolean getSplitColumns() {
    return true;
  }

  /** Puts the keyboard focus on the bid table. */
  public void focus() {
    bidPanel.getTable().requestFocusInWindow();
  }

  /** What the window's book hotkeys act on: this panel and its two tables. */
  public BookPanel getHotkeyTarget() {
    return this;
  }

  /**
   * Keeps the book's hotkeys: the tables use the book config's hotkey manager
   * (MarketDepthWindow.createHotkeyManager), which the session's settings hold, so those are written.
   */
  public void saveHotkeys() {
    jclient.ClientApp.getInstance().saveSettings(null);
  }

  /** Reloads both sides from the records they are bound to and repaints the panel. */
  public void refresh() {
    bidPanel.reload();
    askPanel.reload();
    repaint();
  }
}
