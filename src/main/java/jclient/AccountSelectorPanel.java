/*
 * Displays either the account summary selector, when the tab's account is the "all accounts" item,
 * or a bold account label followed by that single account's name, with a hide button appended
 * after either. The constructor builds the content and then registers the panel with the
 * layout-settings observable and the refresh dispatcher; unregisterListeners undoes both and
 * disposes the selector, so it belongs at the end of the panel's life. A settings change rebuilds
 * the content and appends a fresh hide button, and a refresh request defers a name-label update
 * through StringUtils.runLater. Package-level static accessors let helper classes reach the
 * panel's private state.
 */
package jclient;

import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import jalrotor.AccountItem;
import jalrotor.SummaryPanel;

import jutils.StringUtils;
import jutils.UiDefaults;

import trader.action.SimpleAction;
import trader.portfolio.RefreshListener;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;
import trader.tab.TabModel;

/**
 * Shows the account selector for all accounts, or the name of a single account.
 */
public class AccountSelectorPanel extends JPanel
    implements RefreshListener {
  /**
   * Starts with zero gaps; rebuild changes this same object to 5 pixels when a single account is
   * shown, and nothing here sets them back to zero.
   */
  private final FlowLayout layout = new FlowLayout(FlowLayout.LEFT, 0, 0);

  /**
   * Built once in the constructor from all accounts of the account manager; it is added to the
   * panel only in all-accounts mode but is disposed in unregisterListeners in every mode.
   */
  private final SummaryPanel accountSelector;

  /**
   * Its text is set again by each single-account rebuild, and NameLabelUpdater reaches it through
   * nameLabelOf.
   */
  private final JLabel nameLabel;

  private final TabModel tab;

  /**
   * Kept in a field so that unregisterListeners can remove the same instance it added.
   */
  private final Observer settingsObserver = new SettingsObserver(this);

  /**
   * A new button is created from this action after every rebuild, because rebuild's removeAll
   * drops the previous one.
   */
  private final SimpleAction hideAction = new LayoutToggleAction(this, IconRegistry.HIDE);

  public AccountSelectorPanel(TabModel tab) {
    super();
    this.setLayout(layout);
    // The tab must be assigned before nameLabel and rebuild read the account from it.
    this.tab = tab;
    nameLabel = new JLabel(this.tab.getContext().getAccount().toString());
    accountSelector = new SummaryPanel(UiDefaults.DEFAULT, getApp().getAccountManager().getAccounts(), true);
    rebuild();
    hideAction.setText(Language.getText("Hide_Account_Selector"));
    // rebuild has just cleared the panel, so the button goes after the content and is laid out
    // last.
    add(hideAction.createButton());

    getApp().getConfiguration().getLayoutSettings().getObservable().addObserver(settingsObserver);

    // Registration comes last, after the content exists, so no callback can reach a half-built
    // panel.
    getApp().getRefreshManager().getDispatcher().register(this);
  }

  private AppContext getApp() {
    return AppContext.getInstance();
  }

  /**
   * removeAll also drops the hide button; both callers add it back after this returns.
   */
  private void rebuild() {
    this.removeAll();
    if (tab.getContext().getAccount().equals(AccountItem.ALL)) {
      add(accountSelector);
    } else {
      layout.setVgap(5);
      layout.setHgap(5);
      final JLabel label = new JLabel(TagConstants.ACCOUNT_LABEL.getText());
      label.setFont(label.getFont().deriveFont(Font.BOLD));
      add(label);
      final String key = tab.getContext().getAccount().toString();
      nameLabel.setText(key);
      add(nameLabel);
    }
  }

  public final void unregisterListeners() {
    // Without this call the panel stays registered and keeps receiving refresh and settings
    // callbacks.
    getApp().getRefreshManager().getDispatcher().unregister(this);
    getApp().getConfiguration().getLayoutSettings().getObservable().removeObserver(settingsObserver);
    if (accountSelector != null) {
      accountSelector.dispose();
    }
  }

  public final void updateVisibility() {
    // Visible only when the tab's settings and the application both allow the selector; either one
    // alone hides it.
    setVisible(tab.getContext().getSettings().isSelectorVisible()
        && getApp().isSelectorEnabled());
  }

  private void onSettingsChange() {
    rebuild();
    // Needed because rebuild removed the old hide button along with the rest of the content.
    add(hideAction.createButton());
  }

  public void scheduleRefresh() {
    if (nameLabel != null) {
      // The actual label change happens in NameLabelUpdater, handed to StringUtils.runLater rather
      // than run here.
      StringUtils.runLater(new NameLabelUpdater(this));
    }
  }

  /**
   * Package-level hooks that give helper classes access to private members of the panel.
   */
  static void settingsChanged(AccountSelectorPanel panel) {
    panel.onSettingsChange();
  }

  static TabModel getTab(AccountSelectorPanel panel) {
    return panel.tab;
  }

  static JLabel nameLabelOf(AccountSelectorPanel panel) {
    return panel.nameLabel;
  }

}
