package jclient.action.ui2menu;

import jclient.ActionRegistry;
import jclient.ClientApp;
import jclient.action.ChildAwareMenu;
import jclient.action.HelpMenuBuilder;
import jclient.action.TradingMenu;

import jutils.KeyValue;

import obtator.jutils.LineHandler;

/**
 * The help menu builder the menu line parser works for: it adds the parsed link and account
 * items, makes the submenus, and keeps the action registry in which the parser finds the
 * feature menu.
 */
public class MenuContext extends HelpMenuBuilder {
	private ActionRegistry actionRegistry;

	public MenuContext(String[] items) {
		super(items);
	}

	/**
	 * The parser of the builder's lines; a builder that is no context gets a fresh one, whose items
	 * are the builder's own.
	 */
	public static LineHandler createParser(HelpMenuBuilder builder, TradingMenu menu) {
		MenuContext owner = builder instanceof MenuContext ? (MenuContext) builder : new MenuContext(new String[0]);
		return new MenuLineParser(owner, menu);
	}

	/** Keys the parser skips: the reserved separator key. */
	static String[] getIgnoredKeys() {
		return new String[] { SEPARATOR_KEY };
	}

	static void setActionRegistry(MenuContext owner, ActionRegistry registry) {
		owner.actionRegistry = registry;
	}

	static ActionRegistry getActionRegistry(MenuContext owner) {
		return owner.actionRegistry;
	}

	static TradingMenu createSubmenu(MenuContext owner, ClientApp client, String title) {
		return new ChildAwareMenu(client, title);
	}

	static void addLinkItem(MenuContext owner, TradingMenu menu, KeyValue pair) {
		owner.addItem(menu, pair);
	}

	static void addAccountItem(MenuContext owner, TradingMenu menu, KeyValue pair) {
		owner.addAccountItem(menu, pair);
	}
}
