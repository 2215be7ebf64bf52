/*
 * Line handler that turns key/value lines into entries of a TradingMenu and keeps state between
 * calls. Lines between submenu and endsubmenu are buffered and built into a nested menu through a
 * new MenuContext, and lines between deprecated and enddeprecated are dropped. Other keys become
 * link items, account items or separators, and any other key is logged as a warning.
 */
package jclient.action.ui2menu;

import java.util.Arrays;

import jclient.action.HelpMenuBuilder;
import jclient.action.TradingMenu;

import jutils.ArString;
import jutils.KeyValue;
import jutils.StringUtils;

class MenuLineParser implements obtator.jutils.LineHandler {
	final MenuContext owner;
	
	final TradingMenu menu;

	boolean inSubmenu;
	ArString submenuItems;

	boolean inDeprecated;
	String submenuTitle;

	MenuLineParser(final MenuContext owner, final TradingMenu menu) {
		this.owner = owner;
		this.menu = menu;
		inSubmenu = false;
		inDeprecated = false;
	}

	public void handleLine(final String line) {
		final KeyValue keyValue = HelpMenuBuilder.parseLine(line);
		String key = keyValue.getKey();

		// skip lines without a key
		if (!StringUtils.isNotEmpty(key))
			return;

		// Lower-cased for the reserved-key, block-marker and prefix checks below.
		key = keyValue.getKey().toLowerCase();
		// ignore reserved keys
		if (Arrays.asList(MenuContext.getIgnoredKeys()).contains(key))
			return;

		// These two checks run before the block handling, so they also act on lines buffered for a
		// submenu or lying inside a deprecated block.
		if ("View System Status".equals(keyValue.getValue())) {
			if (menu.getClient() != null) {
				MenuContext.setActionRegistry(owner, menu.getClient().getActionRegistry());
			}
			((FeatureMenu) MenuContext.getActionRegistry(owner).lookup(FeatureMenu.class)).setSelectedTag(key);
		}
		if (keyValue.getKey().startsWith("acctmgmt")) {
			if (menu.getClient() != null) {
				MenuContext.setActionRegistry(owner, menu.getClient().getActionRegistry());
			}
			final FeatureMenu featureMenu = (FeatureMenu) MenuContext.getActionRegistry(owner).lookup(FeatureMenu.class);
			if (featureMenu != null) {
				featureMenu.addFeature(keyValue.getKey().substring(keyValue.getKey().lastIndexOf("/") + 1));
			}
		}
		// Nesting is not counted: the first endsubmenu closes the block, and the raw buffered
		// lines go to the new MenuContext for parsing.
		if (inSubmenu) {
			if ("endsubmenu".equals(key)) {
				inSubmenu = false;
				final HelpMenuBuilder containingHelpMenu = new MenuContext(submenuItems.toStringArray());
				final TradingMenu subMenu = MenuContext.createSubmenu(owner, menu.getClient(), submenuTitle);
				containingHelpMenu.buildMenu(subMenu);
				menu.add(subMenu);
				submenuItems = null;
				submenuTitle = null;
				return;
			}
			submenuItems.add(line);
			return;
		}
		// Everything up to enddeprecated is skipped, including submenu markers.
		if (inDeprecated) {
			if (!"enddeprecated".equals(key))
				return;
			inDeprecated = false;
			return;
		}
		if ("deprecated".equals(key)) {
			inDeprecated = true;
			return;
		}
		if ("submenu".equals(key)) {
			inSubmenu = true;
			submenuTitle = keyValue.getValue();
			submenuItems = new ArString();
			return;
		}
		if (key.startsWith("http://")) {
			MenuContext.addLinkItem(owner, menu, keyValue);
			return;
		}
		if (key.startsWith("acctmgmt://")) {
			MenuContext.addAccountItem(owner, menu, keyValue);
			return;
		}
		// equalsIgnoreCase is required because key is already lower case, so plain equals against
		// the mixed-case literal could never match.
		if ("headerSeparator".equalsIgnoreCase(key)) {
			menu.addHeaderSeparator(keyValue.getValue());
			return;
		}
		if ("emptySeparator".equalsIgnoreCase(key)) {
			menu.addSeparator();
			return;
		}
		StringUtils.logWarning("Uknown keyValue combination:" + keyValue);
	}
}
