/*
 * Section panel for manual order entry. It holds the order and rapid-entry column actions and a
 * select-columns toolbar button. It shows the rapid entry panel in the toolbar border only when
 * the rapid entry feature setting and the rapidEnabled flag passed in are both true.
 * onSettingsChanged rereads that setting and rebuilds the border only when the value has changed.
 */
package feature.blotter;

import java.awt.Component;

import ji18n.Language;

import jclient.AppContext;

import feature.selector.FeatureCatalog;
import feature.ui.SectionPanel;

import trader.action.PanelAction;
import trader.common.ToolbarBorder;

public class ManualOrderEntryPanel extends SectionPanel {
  private final EntrySection owner;

  private final ToolbarBorder border;

  private final PanelAction orderColumnsAction;

  private final PanelAction rapidOrderAction;

  private final Component selectColumnsButton;

  /**
   * Fixed at construction; together with columnsEnabled it decides whether the rapid entry panel
   * is shown.
   */
  private boolean rapidEnabled;

  /**
   * Last seen state of the rapid order entry feature setting, kept so that onSettingsChanged can
   * skip updates when nothing has changed.
   */
  private boolean columnsEnabled;

  public ManualOrderEntryPanel(final EntrySection owner, final boolean rapidEnabled) {
    super("Entry", EntrySection.TITLE, null, owner);
    this.owner = owner;
    this.rapidEnabled = rapidEnabled;

    orderColumnsAction = ColumnActions.create("Manual_Order_Entry", Language.get("Order_Columns"));
    // Both actions use the same "Manual_Order_Entry" key and differ only in their label.
    rapidOrderAction = ColumnActions.create("Manual_Order_Entry", Language.get("Rapid_Order_Entry"));

    selectColumnsButton = new EntryColumnsAction(this, Language.get("Select_columns"), trader.common.Icons.SELECT_COLUMNS).createButton(true);

    columnsEnabled = AppContext.getInstance().getSettings().isEnabled(FeatureCatalog.RapidOrderEntry);
    border = ToolbarBorder.create(new Component[] {selectColumnsButton}, true, false);
    // The border must be set before updateBorder runs, since updateBorder inserts into or removes
    // from this border.
    setBorder(border);
    updateBorder();
    // When the section has rapid entry, the panel shows the section's order panel and marks the
    // rapid entry panel as embedded.
    if (owner.hasRapidEntry()) {
      setContent(owner.getOrderPanel());
      owner.getRapidEntryPanel().setEmbedded(true);
    }
  }

  void onSettingsChanged() {
    boolean isEnabled = AppContext.getInstance().getSettings().isEnabled(FeatureCatalog.RapidOrderEntry);
    if (isEnabled == columnsEnabled)
      return;
    columnsEnabled = isEnabled;
    updateBorder();
  }

  private void updateBorder() {
    if (isRapidVisible()) {
      // Index 0 puts the rapid entry panel before the select-columns button in the toolbar.
      border.insert(owner.getRapidEntryPanel(), 0);
    } else {
      border.remove(owner.getRapidEntryPanel());
    }
    // Runs on both branches, so the toolbar is redrawn after every insert or remove.
    border.refresh();
  }

  private boolean isRapidVisible() {
    return columnsEnabled && rapidEnabled;
  }

  static EntrySection getOwner(final ManualOrderEntryPanel panel) {
    return panel.owner;
  }

  static PanelAction getRapidOrderAction(final ManualOrderEntryPanel panel) {
    return panel.rapidOrderAction;
  }

  static PanelAction getOrderColumnsAction(final ManualOrderEntryPanel panel) {
    return panel.orderColumnsAction;
  }
}
