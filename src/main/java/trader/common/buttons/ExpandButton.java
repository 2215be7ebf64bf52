/*
 * Toolbar button bound to a TraderAction whose EXPANDED_KEY value drives its icon and tooltip. The
 * create methods wrap an Expandable, or the controller of an ExpandableModel, in a TitlePane.
 * ExpandActionSyncListener keeps the pane's key in step with the Expandable, and
 * PropertyExpandListener redraws the button whenever the key changes. install instead adds a mouse
 * adapter to a table, so clicks in the expand column toggle rows.
 */
package trader.common.buttons;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import ji18n.Language;

import jtable.expandable.ExpandController;
import jtable.expandable.ExpandableModel;

import jtoolbar.LogicChangeListener;

import trader.action.TraderAction;
import trader.common.IconRegistry;

@SuppressWarnings("serial")
public class ExpandButton
  extends LogicChangeListener
{
  public ExpandButton(TraderAction logic) {
    super(logic,IconRegistry.EXPANDED_ICON,logic.getTitle());
    expandLogic = logic;
    // The key starts as true, matching the expanded icon passed to the superclass.
    logic.putValue(EXPANDED_KEY,new Boolean(true));
    // checkedOnlyText is still null at this point, so the tooltip stays empty until the text is
    // set or the property next changes.
    setToolTipText(checkedOnlyText);
    // From here on, each EXPANDED_KEY change swaps the icon and the tooltip.
    logic.addPropertyChangeListener(new PropertyExpandListener(this));
    setHighlightable(true);
    getButton().setOpaque(true);
  }
  
  public void click() {
    getButton().doClick();
  }
  
  /**
   * The model must be an ExpandableModel; otherwise the cast in expanderOf throws
   * ClassCastException.
   */
  public static ExpandButton create(TableModel model) {
    ExpandButton btn = create(expanderOf(model));
    btn.setCheckedOnlyText(Language.get("Show_checked_only"));
    btn.setHiddenItemsText(Language.get("Show_hidden_items"));
    return btn;
  }
  
  public static ExpandButton create(Expandable t) {
    TitlePane title = new TitlePane(t);
    t.addChangeListener(new ExpandActionSyncListener(title,t));
    return new ExpandButton(title);
  }
  
  public static void install(JTable table) {
    ExpandController expander = expanderOf(table.getModel());
    table.addMouseListener(new ExpandMouseAdapter(table,expander));
  }
  
  private static ExpandController expanderOf(TableModel model) {
    return ((ExpandableModel)model).getController();
  }
  
  public void setCheckedOnlyText(String text) {
    checkedOnlyText = text;
    // The tooltip changes at once only while the key is true; otherwise the text waits for the
    // next switch to expanded.
    if (Boolean.TRUE.equals(expandLogic.getValue(EXPANDED_KEY))) {
      setToolTipText(text);
    }
  }
  
  public void setHiddenItemsText(String text) {
    // Shown from the next switch to collapsed onward; nothing updates the tooltip here.
    hiddenItemsText = text;
  }

  static String getCheckedOnlyText(ExpandButton button) {
    return button.checkedOnlyText;
  }

  static String getHiddenItemsText(ExpandButton button) {
    return button.hiddenItemsText;
  }
  
  private final TraderAction expandLogic;
  private String checkedOnlyText;
  private String hiddenItemsText;
  /**
   * Property name on the action that holds the expanded state as a Boolean.
   */
  public static final String EXPANDED_KEY = "table_expanded";

}
