/*
 * Builds the portfolio context menu: two sort items, then a submenu holding the enabled item, four
 * lending actions and two extra items, each group added only when its permission, setting or table
 * type allows. The constructor wires every item to a listener that receives this menu, then
 * createButtons builds three toolbar buttons styled through a popup window built on this menu.
 * updateState relabels, enables and hides items for the selected row. setFont, refresh, hidePopup
 * and refreshPopup forward to that popup window, so they depend on createButtons having run.
 */
package jalrotor.portfolio;

import jalrotor.SummaryFormat;

import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jclient.popup.PopupMenuWindow;

import jfix.CharUtils;
import jfix.OrderType;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.LoanSharesAction;
import pelbetec.RecallSharesAction;
import pelbetec.RerateAction;
import pelbetec.ReturnSharesAction;
import pelbetec.selection.SelectionProvider;

import ji18n.Language;

import veldaren.ActionSubMenu;
import veldaren.ToolBarButton;

import trader.common.action.SelectionMenu;
import trader.common.tag.TagConstants;

public class PortfolioMenu extends SelectionMenu implements feature.selector.menu.PopupMenuSupport {
	final PortfolioTable table;
	private JMenuItem sortBySecTypeItem = new JMenuItem(Language.getString("Sort_By_Sec_Type_Txt"));
	private JMenuItem sortByPageOrderItem = new JMenuItem(Language.getString("Sort_By_Page_Order_Txt"));

	public JMenu getSortMenu() {
		return sortMenu;
	}

	private final ActionSubMenu sortMenu = new ActionSubMenu(TagConstants.SORT_MENU);

	private final JMenuItem firstItem = new JMenuItem(TagConstants.FIRST_ITEM.getText());

	private final JMenuItem secondItem = new JMenuItem(TagConstants.SECOND_ITEM.getText());

	/**
	 * Protected so a subclass can toggle it, as updateLiquidationEnabled in the extended menu
	 * does.
	 */
	protected final JMenuItem enabledItem = new JMenuItem(TagConstants.ENABLED_ITEM.getText());

	private final JMenuItem firstExtraItem = new JMenuItem(TagConstants.FIRST_EXTRA_ITEM.getText());

	private final JMenuItem secondExtraItem = new JMenuItem(TagConstants.SECOND_EXTRA_ITEM.getText());

	private PopupMenuWindow popupMenu;

	private JButton firstButton;

	private JButton secondButton;

	private JButton thirdButton;

	PortfolioMenu(PortfolioTable table, SelectionProvider source, boolean bf) {
		super(source);
		boolean checksDisabled = PortfolioTable.CHECKS_DISABLED;
		this.table = table;
		add(sortBySecTypeItem);
		add(sortByPageOrderItem);
		addSeparator();
		add(sortMenu);
		// cf starts as the edit flag and is overwritten stage by stage: the edit flag gates the
		// enabled item, the loan-shares setting then gates the lending actions, and the
		// extra-items permission then gates the extras; with checks disabled cf stays bf
		// throughout.
		boolean cf = bf;
		if (!checksDisabled) {
			if (cf && table.type() == SummaryFormat.DEFAULT)
				sortMenu.add(enabledItem);
			cf = PortfolioTable.control().isLoanSharesEnabled();
		}
		if(!checksDisabled) {
			if(cf) {
				sortMenu.addSeparator();
				// The four lending actions share one hotkey manager taken from the table's hotkey
				// handler.
				HotkeyMgr hm = HotkeyAction.getHotkeyHandler(table).getHotkeyMgr();
				sortMenu.add(LoanSharesAction.ACTION.createMenuItem(hm));
				sortMenu.add(ReturnSharesAction.ACTION.createMenuItem(hm));
				sortMenu.add(RecallSharesAction.ACTION.createMenuItem(hm));
				sortMenu.add(RerateAction.ACTION.createMenuItem(hm));
			}
			cf = PortfolioTable.control().permissions().allowsExtraItems();
		}
		if (cf && table.type() == SummaryFormat.DEFAULT) {
			// The separator follows bf, not cf, so with no edit right the extras are added with no
			// separator before them.
			if (bf)
				sortMenu.addSeparator();
			sortMenu.add(firstExtraItem);
			sortMenu.add(secondExtraItem);
		}
		this.firstItem.addActionListener(new FirstItemListener(this, table));
		this.secondItem.addActionListener(new SecondItemListener(this, table));
		this.enabledItem.addActionListener(new EnableListener(this));
		firstExtraItem.addActionListener(new FirstExtraItemListener(this));
		secondExtraItem.addActionListener(new SecondExtraItemListener(this));
		sortBySecTypeItem.addActionListener(new SortBySecTypeListener(this));
		sortByPageOrderItem.addActionListener(new SortByPageOrderListener(this));
		createButtons();
	}

	public void updateState(PortfolioRow row) {
		boolean checksDisabled = PortfolioTable.CHECKS_DISABLED;
		// With checksDisabled false this is isAvailable() ^ true, so the submenu is enabled only for
		// rows that are not available.
		this.sortMenu.setEnabled(row.isAvailable() ^ !checksDisabled);
		// Both items carry the same kind name and differ only in mnemonic, '1' or '2'.
		this.firstItem.setText(CharUtils.withMnemonic('1', row.getKind().getDisplayName()));
		this.secondItem.setText(CharUtils.withMnemonic('2', row.getKind().getDisplayName()));
		// tagged lending rows hide the item pair and their buttons
		boolean taggedLending = (checksDisabled || row.getKind() == OrderType.SECURITIES_LENDING) && row.getTag() != null;
		// With checksDisabled false this is !taggedLending, so the items show unless the row is a
		// tagged lending row.
		this.firstItem.setVisible(taggedLending ^ !checksDisabled);
		firstButton.setVisible(taggedLending ^ !checksDisabled);
		this.secondItem.setVisible(taggedLending ^ !checksDisabled);
		secondButton.setVisible(taggedLending ^ !checksDisabled);
	}

	private void createButtons() {
		this.firstButton = new ToolBarButton(new FirstButtonAction(this, TagConstants.FIRST_BUTTON.getText()));
		this.secondButton = new ToolBarButton(new SecondButtonAction(this, TagConstants.SECOND_ITEM.getText()));
		this.thirdButton = new ToolBarButton(new ThirdButtonAction(this, null));
		this.popupMenu = new PopupMenuWindow(this);
		// popupMenu is assigned here, so the forwarding methods below need this to have run first.
		this.popupMenu.applyStyles(firstButton, secondButton, thirdButton);
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		PopupMenuWindow popupWindow = this.popupMenu;
		if (!PortfolioTable.CHECKS_DISABLED) {
			// setFont can be reached while popupMenu is still null; then only the menu's own font
			// is set.
			if (popupWindow == null)
				return;
			popupWindow = this.popupMenu;
		}
		popupWindow.setItemFont(font);
	}

	@Override
	public void refresh() {
		super.refresh();
		this.popupMenu.uninstall();
	}

	public void hidePopup() {
		this.popupMenu.refreshSize();
	}

	public void refreshPopup() {
		// The menu is revalidated before the popup window is refreshed, so the window works from
		// the menu's current layout.
		revalidate();
		this.popupMenu.refreshWindow();
	}

}
