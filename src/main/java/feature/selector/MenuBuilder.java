/*
 * Binds Swing menu items to feature rules from FeatureCatalog through one MenuHelper per builder,
 * so that items follow the state of their features. Most build methods, while
 * FeatureCatalog.featureFlag is off, ask markVisited whether the element was seen and return at
 * once if so. Otherwise they bind a fixed list of tags or keys, each to a rule, and end in
 * buildElementWithCallback, which installs the helper on the element and queues an
 * ElementCleanupTask under the caller's CompositeTask. While the flag is set, those guarded
 * methods skip the visited check and the bindings and only install and queue cleanup. The
 * visitedElements list is the shared state: markVisited adds to it and removeElement takes entries
 * out while stripping popup listeners and item actions.
 */
package feature.selector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.event.PopupMenuListener;

import feature.selector.menu.PopupSwitchListener;

import jalrotor.portfolio.PortfolioItem;

import jclient.AppContext;
import jclient.MenuTarget;
import jclient.action.ui2menu.AccountsActionMenu;
import jclient.action.ui2menu.ChartsActionMenu;
import jclient.action.ui2menu.DefaultsActionMenu;
import jclient.action.ui2menu.ExcelActionMenu;
import jclient.action.ui2menu.ExportActionMenu;
import jclient.action.ui2menu.ExtrasActionMenu;
import jclient.action.ui2menu.MarketActionMenu;
import jclient.action.ui2menu.OrdersActionMenu;
import jclient.action.ui2menu.ReportsActionMenu;
import jclient.action.ui2menu.SettingsActionMenu;
import jclient.action.ui2menu.ViewActionMenu;
import jclient.popup.PopupSpec;
import jclient.popup.TickerPopupMenu2;

import pelbetec.ShowArbitrageMeterAction;

import veldaren.PopupOwner;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class MenuBuilder {
    /**
     * Elements already processed, found with a linear equals-based contains scan. An entry stays
     * here, and stops later guarded build calls from binding it again, until removeElement takes
     * it out; unregisterElement and unregisterPopup leave it in place.
     */
    private final ArrayList visitedElements = new ArrayList();
    /**
     * Every tag, key and labelled binding made by this builder, and every install and release,
     * goes through this helper; getHelper hands it to other code in the package.
     */
    private final feature.selector.menu.MenuHelper menuHelper;

    public MenuBuilder(AppContext context) {
        menuHelper = new feature.selector.menu.MenuHelper(context);
    }

    /**
     * Thin pass-throughs to MenuHelper. The Item forms take a JMenu and the Element forms any
     * MenuElement, so the static type picks the bindTag or bindKey overload. addTagItem is also
     * given PopupOwner and the action-menu types further down, which the compiler only allows if
     * those are JMenu subtypes.
     */
    private void addTagItem(JMenu menu, DescriptionTag tag, FeatureRule rule) {
        menuHelper.bindTag(menu, tag, rule);
    }

    private void addNamedItem(JMenu menu, String key, FeatureRule rule) {
        menuHelper.bindKey(menu, key, rule);
    }

    private void addTagElement(MenuElement element, DescriptionTag tag, FeatureRule rule) {
        menuHelper.bindTag(element, tag, rule);
    }

    private void addNamedElement(MenuElement element, String key, FeatureRule rule) {
        menuHelper.bindKey(element, key, rule);
    }

    /**
     * Returns whether the element was already seen. With the flag off, a first call adds the
     * element and returns false and every later call returns true, so the caller skips its
     * bindings: popup P gives false, then true. With the flag on nothing is added and the result
     * only reports existing entries.
     */
    private boolean markVisited(MenuElement element) {
        boolean wasVisited = visitedElements.contains(element);
        if (!FeatureCatalog.featureFlag) {
            if (wasVisited) return true;
            visitedElements.add(element);
            wasVisited = false;
        }
        return wasVisited;
    }

    /**
     * Binds no items of its own; the visited check only keeps the same popup from being installed
     * and given a cleanup task twice while the flag is off.
     */
    public void buildPopupMenu(JPopupMenu popup, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(popup, parent);
            return;
        }
        if (markVisited(popup)) return;
        buildElementWithCallback(popup, parent);
    }

    /**
     * An empty key list means only the two list tags in buildElementWithList are bound.
     */
    public void buildElement(MenuElement element, CompositeTask parent) {
        buildElementWithList(element, parent, new ArrayList());
    }

    /**
     * The caller's keys become extra option entries, bound only on the first guarded call for this
     * element, since a visited element returns before any binding.
     */
    public void buildElementWithList(MenuElement element, CompositeTask parent, List keys) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        // Both list tags follow the SHARED rule, so the title and edit entries follow one feature
        // together.
        addTagElement(element, TagConstants.LIST_TITLE, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.LIST_EDIT, FeatureCatalog.SHARED);

        // Each key becomes an entry labelled with OPTION_ITEM's text under GENERAL; with the flag
        // off a null list binds nothing.
        addElementOptions(element, keys);
        buildElementWithCallback(element, parent);
    }

    /**
     * Unbinds through the helper only; visitedElements is untouched, so the element still counts
     * as seen by guarded build calls.
     */
    public void unregisterElement(MenuElement element) {
        menuHelper.unbind(element);
    }

    public void buildMenu(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addTagItem(menu, TagConstants.QUICK_ENTRY, FeatureCatalog.QUICK_ENTRY);
        // Found by key string through bindKey rather than by DescriptionTag, and governed by
        // QUICK_EXCHANGES, apart from the QUICK_ENTRY tag above.
        addNamedItem(menu, "QuickStockEntryExchanges", FeatureCatalog.QUICK_EXCHANGES);
        addTagItem(menu, TagConstants.QUICK_ENTRY_SETUP, FeatureCatalog.GENERAL);
        buildElementWithCallback(menu, parent);
    }

    public void buildAuxMenu(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addTagItem(menu, TagConstants.AUX_TOOLS, FeatureCatalog.AUXILIARY);
        addTagItem(menu, TagConstants.AUX_BASIC, FeatureCatalog.BASIC);
        buildElementWithCallback(menu, parent);
    }

    /**
     * Has no flag or visited check of its own: each of the three submenus is guarded inside the
     * method it is passed to, so while the flag is off a spec built twice leaves already-seen
     * submenus as they were. It returns false on every path.
     */
    public boolean buildPopupSpec(PopupSpec spec, CompositeTask parent) {
        // The main and extra menus get the same market bindings, each tracked as its own element.
        buildMenuMarket(spec.mainMenu(), parent);
        buildMenuMarket(spec.extraMenu(), parent);
        buildElementAccounts(spec.accountsMenu(), parent);
        return false;
    }

    /**
     * The popup itself gets the ticker and ticker-help tags, and each submenu goes to the build
     * method for its shape, which runs its own visited check and queues its own cleanup task under
     * the same parent. One call can thus add several cleanup tasks: one per submenu built, plus
     * one for the popup.
     */
    public void buildPopupTemplate(TickerPopupMenu2 popup, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(popup, parent);
            return;
        }
        if (markVisited(popup)) return;

        addTagElement(popup, TagConstants.TICKER, FeatureCatalog.TICKER);
        buildElementExchanges(popup.exchangesMenu(), parent);
        buildMenuMarket(popup.marketMenu(), parent);
        buildElementQuotes(popup.quotesMenu(), parent);
        buildElementCharts(popup.getChartsMenu(), parent);

        buildElementAccounts(popup.accountsMenu(), parent);

        // The help submenu is the only one here that is installed again even when already visited;
        // see buildHelpMenu.
        buildHelpMenu(popup.helpMenu(), parent);
        addTagElement(popup, TagConstants.TICKER_HELP, FeatureCatalog.HELP);

        // The trade menu's JPopupMenu is a different object from the JMenu, so visitedElements
        // tracks the two apart. This gives the popup only the three trade tags of
        // buildPopupSubset, and a buildTradeMenu call on the JMenu itself would still bind the
        // full trade list.
        buildPopupSubset(popup.getTradeMenu().getPopupMenu(), parent);
        buildElementWithCallback(popup, parent);
    }

    /**
     * Unlike the other guarded build methods, a visited menu here skips only the three help
     * bindings, not the install. So while the flag is off every call installs again and queues one
     * more cleanup task under the parent.
     */
    public void buildHelpMenu(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (!markVisited(menu)) {
            addTagItem(menu, TagConstants.HELP_CONTENTS, FeatureCatalog.HELP);
            addTagItem(menu, TagConstants.HELP_GUIDE, FeatureCatalog.HELP);
            addTagItem(menu, TagConstants.HELP_ABOUT, FeatureCatalog.HELP);
        }
        buildElementWithCallback(menu, parent);
    }

    /**
     * All eight trade tags follow the one TRADING rule, so they track the same feature together.
     */
    public void buildTradeMenu(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addTagItem(menu, TagConstants.TRADE_BUY, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.TRADE_SELL, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.TRADE_CLOSE, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.TRADE_CANCEL, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.TRADE_TRANSMIT, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.TRADE_MODIFY, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.TRADE_ATTACH, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.TRADE_BASKET, FeatureCatalog.TRADING);

        buildElementWithCallback(menu, parent);
    }

    /**
     * Only buildPopupTemplate calls this, for the trade menu's popup; it binds a subset of the
     * trade tags, again all under TRADING.
     */
    private void buildPopupSubset(JPopupMenu popup, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(popup, parent);
            return;
        }
        if (markVisited(popup)) return;

        addTagElement(popup, TagConstants.TRADE_SELL, FeatureCatalog.TRADING);
        addTagElement(popup, TagConstants.TRADE_CANCEL, FeatureCatalog.TRADING);
        addTagElement(popup, TagConstants.TRADE_TRANSMIT, FeatureCatalog.TRADING);

        buildElementWithCallback(popup, parent);
    }

    /**
     * Each tag carries its own rule, so ORDER_HELP follows HELP and the account tags follow
     * ACCOUNTS, apart from the order-entry tag.
     */
    public void buildOrderMenu(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addTagItem(menu, TagConstants.ORDER_ENTRY, FeatureCatalog.ORDER_ENTRY);
        addTagItem(menu, TagConstants.ORDER_HELP, FeatureCatalog.HELP);
        addTagItem(menu, TagConstants.ORDER_TRADE, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.BOOK_DEPTH, FeatureCatalog.BOOK_DEPTH);
        addTagItem(menu, TagConstants.ORDER_TOOLS, FeatureCatalog.AUXILIARY);
        addTagItem(menu, TagConstants.ORDER_OPTIONS, FeatureCatalog.GENERAL);
        addTagItem(menu, TagConstants.ALGO, FeatureCatalog.ALGO);
        addTagItem(menu, TagConstants.ACCOUNT_SUMMARY, FeatureCatalog.ACCOUNTS);
        addTagItem(menu, TagConstants.ACCOUNT_WINDOW, FeatureCatalog.ACCOUNTS);
        addTagItem(menu, TagConstants.TICKER, FeatureCatalog.TICKER);

        buildElementWithCallback(menu, parent);
    }

    /**
     * Several tags here also appear in buildElementQuotes and buildElementTrading with the same
     * rules, but each method binds them on its own element, so each list is changed separately.
     */
    public void buildElementOrders(MenuElement element, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        addTagElement(element, TagConstants.INFO, FeatureCatalog.INFO);
        addTagElement(element, TagConstants.CHART, FeatureCatalog.CHART);
        addTagElement(element, TagConstants.TIME_SALES, FeatureCatalog.TIME_SALES);
        addTagElement(element, TagConstants.OPTIONS, FeatureCatalog.OPTIONS);
        addTagElement(element, TagConstants.NEWS, FeatureCatalog.NEWS);
        addTagElement(element, TagConstants.ALERT_SETUP, FeatureCatalog.GENERAL);
        addTagElement(element, TagConstants.ORDER_OPTIONS, FeatureCatalog.GENERAL);
        addTagElement(element, TagConstants.EXPORT, FeatureCatalog.EXPORT);
        addTagElement(element, TagConstants.PRINT, FeatureCatalog.PRINT);
        addTagElement(element, TagConstants.PRINT_PREVIEW, FeatureCatalog.PRINT_PREVIEW);
        addTagElement(element, TagConstants.DEPTH, FeatureCatalog.DEPTH);
        addTagElement(element, TagConstants.SCANNER, FeatureCatalog.SCANNER);
        addTagElement(element, TagConstants.ARBITRAGE, FeatureCatalog.ARBITRAGE);
        addTagElement(element, TagConstants.ANALYTICS, FeatureCatalog.ANALYTICS);
        addTagElement(element, TagConstants.QUICK_STOCK, FeatureCatalog.QUICK_ENTRY);
        addTagElement(element, TagConstants.FUNDAMENTALS, FeatureCatalog.FUNDAMENTALS);
        addTagElement(element, TagConstants.WHAT_IF, FeatureCatalog.WHAT_IF);
        addTagElement(element, TagConstants.MARKET_DATA, FeatureCatalog.MARKET_DATA);
        addTagElement(element, TagConstants.CHARTING, FeatureCatalog.CHARTING);
        addTagElement(element, TagConstants.LIST_VIEW, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.LIST_SETTINGS, FeatureCatalog.LIST_SETTINGS);

        buildElementWithCallback(element, parent);
    }

    /**
     * buildPopupTemplate uses this for the quotes submenu; it shares most of its tags with
     * buildElementOrders.
     */
    public void buildElementQuotes(MenuElement element, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        addTagElement(element, TagConstants.MARKET_DATA, FeatureCatalog.MARKET_DATA);
        addTagElement(element, TagConstants.TIME_SALES, FeatureCatalog.TIME_SALES);
        addTagElement(element, TagConstants.DEPTH, FeatureCatalog.DEPTH);
        addTagElement(element, TagConstants.CHART, FeatureCatalog.CHART);
        addTagElement(element, TagConstants.SNAPSHOT, FeatureCatalog.SNAPSHOT);
        addTagElement(element, TagConstants.QUICK_STOCK, FeatureCatalog.QUICK_ENTRY);
        addTagElement(element, TagConstants.OPTIONS, FeatureCatalog.OPTIONS);
        addTagElement(element, TagConstants.NEWS, FeatureCatalog.NEWS);
        addTagElement(element, TagConstants.ALERT_SETUP, FeatureCatalog.GENERAL);
        addTagElement(element, TagConstants.EXPORT, FeatureCatalog.EXPORT);

        buildElementWithCallback(element, parent);
    }

    /**
     * The five exchange tags all follow SHARED. buildElementSettings binds the same five, and
     * buildElementPortfolio the last four, each on its own element.
     */
    public void buildElementExchanges(MenuElement element, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        addTagElement(element, TagConstants.EXCHANGE_LIST, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_ROUTES, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_HOURS, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_RULES, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_FEES, FeatureCatalog.SHARED);

        buildElementWithCallback(element, parent);
    }

    public void buildElementAlerts(MenuElement element, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        addTagElement(element, TagConstants.ALERTS, FeatureCatalog.ALERTS);

        buildElementWithCallback(element, parent);
    }

    public void buildElementTrading(MenuElement element, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        addTagElement(element, TagConstants.MARKET_DATA, FeatureCatalog.MARKET_DATA);
        addTagElement(element, TagConstants.TIME_SALES, FeatureCatalog.TIME_SALES);
        addTagElement(element, TagConstants.CHART, FeatureCatalog.CHART);
        addTagElement(element, TagConstants.EXPORT, FeatureCatalog.EXPORT);
        addTagElement(element, TagConstants.SCANNER, FeatureCatalog.SCANNER);

        buildElementWithCallback(element, parent);
    }

    public void buildElementCharts(MenuElement element, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        addTagElement(element, TagConstants.SCANNER, FeatureCatalog.SCANNER);
        addTagElement(element, TagConstants.CHARTING, FeatureCatalog.CHARTING);
        addTagElement(element, TagConstants.CHART_STUDIES, FeatureCatalog.CHART_STUDIES);
        addTagElement(element, TagConstants.CHART_BARS, FeatureCatalog.CHART_BARS);
        // The chart-tools tag follows ANALYTICS: a rule need not share its tag's name, and
        // buildChartsActionMenu makes the same pairing.
        addTagElement(element, TagConstants.CHART_TOOLS, FeatureCatalog.ANALYTICS);
        addTagElement(element, TagConstants.REPORTS, FeatureCatalog.REPORTS);
        addTagElement(element, TagConstants.LAYOUT, FeatureCatalog.LAYOUT);
        addTagElement(element, TagConstants.TEMPLATES, FeatureCatalog.TEMPLATES);

        buildElementWithCallback(element, parent);
    }

    /**
     * buildPopupSpec and buildPopupTemplate both call this, so an accounts menu reached from both
     * is bound by whichever call comes first.
     */
    public void buildElementAccounts(MenuElement element, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        addTagElement(element, TagConstants.ACCOUNT_SUMMARY, FeatureCatalog.ACCOUNTS);
        addTagElement(element, TagConstants.ACCOUNT_WINDOW, FeatureCatalog.ACCOUNTS);
        addTagElement(element, TagConstants.ALGO, FeatureCatalog.ALGO);

        buildElementWithCallback(element, parent);
    }

    public void buildMenuReports(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addTagItem(menu, TagConstants.INFO, FeatureCatalog.INFO);
        addTagItem(menu, TagConstants.REPORTS, FeatureCatalog.REPORTS);
        addTagItem(menu, TagConstants.REPORT_SUMMARY, FeatureCatalog.BASIC);
        // The trades entry follows ARBITRAGE, while the summary entry above follows BASIC.
        addTagItem(menu, TagConstants.REPORT_TRADES, FeatureCatalog.ARBITRAGE);
        addTagItem(menu, TagConstants.STATEMENTS, FeatureCatalog.STATEMENTS);
        addTagItem(menu, TagConstants.REPORT_EXPORT, FeatureCatalog.EXPORT);

        buildElementWithCallback(menu, parent);
    }

    /**
     * DISPLAY governs both the display and font entries and BACKUP both save and restore. The five
     * exchange tags repeat buildElementExchanges under SHARED.
     */
    public void buildElementSettings(MenuElement element, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        addTagElement(element, TagConstants.PRINT, FeatureCatalog.PRINT);
        addTagElement(element, TagConstants.EXPORT, FeatureCatalog.EXPORT);
        addTagElement(element, TagConstants.PREFERENCES, FeatureCatalog.PREFERENCES);
        addTagElement(element, TagConstants.DISPLAY, FeatureCatalog.DISPLAY);
        addTagElement(element, TagConstants.DISPLAY_FONTS, FeatureCatalog.DISPLAY);
        addTagElement(element, TagConstants.COLORS, FeatureCatalog.COLORS);
        addTagElement(element, TagConstants.LOCKING, FeatureCatalog.LOCKING);
        addTagElement(element, TagConstants.CONFIGURATION, FeatureCatalog.CONFIGURATION);
        addTagElement(element, TagConstants.ORDER_DEFAULTS, FeatureCatalog.ORDER_DEFAULTS);
        addTagElement(element, TagConstants.HOTKEYS, FeatureCatalog.HOTKEYS);
        addTagElement(element, TagConstants.SOUNDS, FeatureCatalog.SOUNDS);
        addTagElement(element, TagConstants.SETTINGS_LAYOUT, FeatureCatalog.BASIC);
        addTagElement(element, TagConstants.SETTINGS_SAVE, FeatureCatalog.GENERAL);
        addTagElement(element, TagConstants.SETTINGS_LOAD, FeatureCatalog.GENERAL);
        addTagElement(element, TagConstants.SETTINGS_EXPORT, FeatureCatalog.EXPORT);
        addTagElement(element, TagConstants.BACKUP_SAVE, FeatureCatalog.BACKUP);
        addTagElement(element, TagConstants.BACKUP_RESTORE, FeatureCatalog.BACKUP);
        addTagElement(element, TagConstants.API, FeatureCatalog.API);
        addTagElement(element, TagConstants.MARKET_DATA, FeatureCatalog.MARKET_DATA);
        addTagElement(element, TagConstants.EXCHANGE_LIST, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_ROUTES, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_HOURS, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_RULES, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_FEES, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.SETTINGS_BASIC, FeatureCatalog.BASIC);
        addTagElement(element, TagConstants.FEEDS, FeatureCatalog.FEEDS);
        addTagElement(element, TagConstants.PAGES, FeatureCatalog.PAGES);
        addTagElement(element, TagConstants.COLUMNS, FeatureCatalog.COLUMNS);
        addTagElement(element, TagConstants.MISCELLANEOUS, FeatureCatalog.MISCELLANEOUS);

        buildElementWithCallback(element, parent);
    }

    public void buildPopupBasic(JPopupMenu popup, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(popup, parent);
            return;
        }
        if (markVisited(popup)) return;

        addTagElement(popup, TagConstants.INFO, FeatureCatalog.INFO);
        addTagElement(popup, TagConstants.REPORTS, FeatureCatalog.REPORTS);

        buildElementWithCallback(popup, parent);
    }

    public void buildMenuDefault(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        // The key comes from the CHARTING rule itself through getMenuKey, so the entry's key and
        // the rule it follows come from one object.
        addNamedItem(menu, FeatureCatalog.CHARTING.getMenuKey(), FeatureCatalog.CHARTING);
        buildElementWithCallback(menu, parent);
    }

    /**
     * Popup counterpart of buildMenuDefault; it binds the same CHARTING key through the
     * MenuElement overload.
     */
    public void buildPopupDefault(JPopupMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addNamedElement(menu, FeatureCatalog.CHARTING.getMenuKey(), FeatureCatalog.CHARTING);
        buildElementWithCallback(menu, parent);
    }

    /**
     * Serves the main and extra menus of a PopupSpec and the market submenu of a ticker popup.
     * CHART_VOLUME shares the CHART_BARS rule with the bars tag.
     */
    public void buildMenuMarket(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addTagItem(menu, TagConstants.ORDER_TRADE, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.TRADE_TRANSMIT, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.TRADE_CANCEL, FeatureCatalog.TRADING);
        addTagItem(menu, TagConstants.ORDER_ENTRY, FeatureCatalog.ORDER_ENTRY);
        addTagItem(menu, TagConstants.CHART_BARS, FeatureCatalog.CHART_BARS);
        addTagItem(menu, TagConstants.CHART_VOLUME, FeatureCatalog.CHART_BARS);
        addTagItem(menu, TagConstants.CHART_STUDIES, FeatureCatalog.CHART_STUDIES);
        addTagItem(menu, TagConstants.MARKET_SCANNER, FeatureCatalog.MARKET_SCANNER);
        addTagItem(menu, TagConstants.MARKET_MOVERS, FeatureCatalog.MARKET_MOVERS);
        addTagItem(menu, TagConstants.MARKET_NEWS, FeatureCatalog.MARKET_NEWS);
        addTagItem(menu, TagConstants.BOOK_DEPTH, FeatureCatalog.BOOK_DEPTH);
        addTagItem(menu, TagConstants.MARKET_EVENTS, FeatureCatalog.MARKET_EVENTS);
        addTagItem(menu, TagConstants.MARKET_CALENDAR, FeatureCatalog.MARKET_CALENDAR);
        addTagItem(menu, TagConstants.CHARTING, FeatureCatalog.CHARTING);
        addTagItem(menu, TagConstants.ALGO, FeatureCatalog.ALGO);
        addTagItem(menu, TagConstants.ACCOUNT_SUMMARY, FeatureCatalog.ACCOUNTS);
        addTagItem(menu, TagConstants.ACCOUNT_WINDOW, FeatureCatalog.ACCOUNTS);

        buildElementWithCallback(menu, parent);
    }

    public void buildMenuArbitrage(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addTagItem(menu, TagConstants.PORTFOLIO, FeatureCatalog.PORTFOLIO);
        addTagItem(menu, TagConstants.SPREADS, FeatureCatalog.SPREADS);
        addTagItem(menu, TagConstants.PAIRS, FeatureCatalog.PAIRS);
        addTagItem(menu, TagConstants.OPTION_CHAIN, FeatureCatalog.OPTIONS);
        addTagItem(menu, TagConstants.ALGO, FeatureCatalog.ALGO);
        addTagItem(menu, TagConstants.ARBITRAGE, FeatureCatalog.ARBITRAGE);
        // Bound by ShowArbitrageMeterAction's key rather than by a tag, and governed by
        // QUICK_ENTRY rather than ARBITRAGE.
        addNamedItem(menu, ShowArbitrageMeterAction.ACTION_KEY, FeatureCatalog.QUICK_ENTRY);
        addTagItem(menu, TagConstants.ACCOUNT_SUMMARY, FeatureCatalog.ACCOUNTS);
        addTagItem(menu, TagConstants.ACCOUNT_WINDOW, FeatureCatalog.ACCOUNTS);
        addTagItem(menu, TagConstants.ARBITRAGE_HISTORY, FeatureCatalog.ARBITRAGE);

        buildElementWithCallback(menu, parent);
    }

    /**
     * Popup mirror of buildMenuArbitrage: it binds the same entries except ARBITRAGE_HISTORY.
     */
    public void buildPopupArbitrage(JPopupMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addTagElement(menu, TagConstants.PORTFOLIO, FeatureCatalog.PORTFOLIO);
        addTagElement(menu, TagConstants.SPREADS, FeatureCatalog.SPREADS);
        addTagElement(menu, TagConstants.PAIRS, FeatureCatalog.PAIRS);
        addTagElement(menu, TagConstants.OPTION_CHAIN, FeatureCatalog.OPTIONS);
        addTagElement(menu, TagConstants.ALGO, FeatureCatalog.ALGO);
        addTagElement(menu, TagConstants.ARBITRAGE, FeatureCatalog.ARBITRAGE);
        addNamedElement(menu, ShowArbitrageMeterAction.ACTION_KEY, FeatureCatalog.QUICK_ENTRY);
        addTagElement(menu, TagConstants.ACCOUNT_SUMMARY, FeatureCatalog.ACCOUNTS);
        addTagElement(menu, TagConstants.ACCOUNT_WINDOW, FeatureCatalog.ACCOUNTS);

        buildElementWithCallback(menu, parent);
    }

    /**
     * The setup entry follows GENERAL, while the other what-if tags each follow their own rule.
     */
    public void buildMenuWhatIf(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addTagItem(menu, TagConstants.RISK, FeatureCatalog.RISK);
        addTagItem(menu, TagConstants.WHAT_IF, FeatureCatalog.WHAT_IF);
        addTagItem(menu, TagConstants.WHAT_IF_SETUP, FeatureCatalog.GENERAL);
        addTagItem(menu, TagConstants.WHAT_IF_RESULTS, FeatureCatalog.WHAT_IF_RESULTS);
        addTagItem(menu, TagConstants.COMPARISON, FeatureCatalog.COMPARISON);

        buildElementWithCallback(menu, parent);
    }

    public void buildMenuExport(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;

        addTagItem(menu, TagConstants.EXPORT_PAGE, FeatureCatalog.PRINT);
        addTagItem(menu, TagConstants.EXPORT_EXCEL, FeatureCatalog.EXCEL);
        // Unlike its neighbours, this tag is built from literal text rather than taken from
        // TagConstants, so a new DescriptionTag object is made each time this binding runs.
        addTagItem(menu, new DescriptionTag("Export_Page_in_Legacy_Excel_Format"), FeatureCatalog.LEGACY_EXCEL);

        buildElementWithCallback(menu, parent);
    }

    public void buildMenuBasic(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;
        addTagItem(menu, TagConstants.MENU_OPTIONS, FeatureCatalog.GENERAL);
        buildElementWithCallback(menu, parent);
    }

    public void buildMenuKeys(JMenu menu, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(menu, parent);
            return;
        }
        if (markVisited(menu)) return;
        addTagItem(menu, TagConstants.MENU_SHORTCUTS, FeatureCatalog.GENERAL);
        buildElementWithCallback(menu, parent);
    }

    /**
     * Copy and paste follow GENERAL, the help and about entries follow HELP.
     */
    public void buildPopupOrders(JPopupMenu popup, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(popup, parent);
            return;
        }
        if (markVisited(popup)) return;

        addTagElement(popup, TagConstants.POPUP_COPY, FeatureCatalog.GENERAL);
        addTagElement(popup, TagConstants.POPUP_PASTE, FeatureCatalog.GENERAL);
        addTagElement(popup, TagConstants.POPUP_HELP, FeatureCatalog.HELP);
        addTagElement(popup, TagConstants.POPUP_ABOUT, FeatureCatalog.HELP);
        addTagElement(popup, TagConstants.LAYOUT, FeatureCatalog.LAYOUT);

        buildElementWithCallback(popup, parent);
    }

    /**
     * Splits four key lists among six kinds of binding on one target. Keys shared by popupKeys and
     * topKeys are pulled out first and also dropped from targetKeys. Only then are keys shared by
     * targetKeys and the remaining topKeys pulled out, so each topKeys key lands in one group.
     * MenuTarget is passed to the JPopupMenu helpers, so it is a JPopupMenu subtype.
     */
    public void buildTargetMenu(MenuTarget target, CompositeTask parent,
                                List targetKeys, List popupKeys, List topKeys, List elementKeys) {
        // No featureFlag branch here: the visited check always runs. With the flag off, a second
        // call for the same target returns before any list is changed.
        if (markVisited(target)) return;
        // Removes entries from popupKeys and topKeys in place, so callers must pass lists that
        // support remove.
        ArrayList popupDupes = extractCommon(popupKeys, topKeys);
        // Drops the popup duplicates from targetKeys so they are bound only once, as element items
        // below.
        for (Object key : popupDupes) targetKeys.remove(key);
        // Example: popupKeys [A, B], topKeys [A, C, D], targetKeys [A, C, E] give popupDupes [A]
        // and targetDupes [C], leaving popupKeys [B], topKeys [D] and targetKeys [E].
        ArrayList targetDupes = extractCommon(targetKeys, topKeys);
        // Remaining targetKeys become POPUP_ITEM entries under LIST_ITEMS, elementKeys LINK_ITEM
        // entries under SHARED, targetDupes POPUP_ITEM under POPUP_ITEMS, popupDupes OPTION_ITEM
        // under ELEMENT_ITEMS, remaining topKeys key-labelled entries under TARGET_ITEMS, and
        // remaining popupKeys OPTION_ITEM under GENERAL. In the example E, C, A, D and B go to
        // those groups in turn, and elementKeys take no part in the split.
        addPopupOptions(target, targetKeys);
        addPopupLinks(target, elementKeys);
        addPopupItems(target, targetDupes);
        addElementItems(target, popupDupes);
        addTargetItems(target, topKeys);
        addElementOptions(target, popupKeys);
        buildElementWithCallback(target, parent);
    }

    // Collects the keys found in both lists and removes them from each of them.
    private static ArrayList extractCommon(List list, List<String> keys) {
        boolean flag = FeatureCatalog.featureFlag;
        ArrayList dupes = new ArrayList();
        // The scan walks the second argument and records each entry that list also holds. Removal
        // waits until the scan ends, so keys is never changed while its iterator is live, which
        // would throw ConcurrentModificationException.
        Iterator it = keys.iterator();
        boolean found = false;
        boolean removing;
        // With the flag off this loop only scans. Once keys is exhausted, the loop switches it to
        // the dupes iterator and leaves removing false, so the second loop starts by reading
        // hasNext.
        while (true) {
            if (it.hasNext()) {
                String key = (String) it.next();
                found = list.contains(key);
                if (flag) {
                    removing = true;
                    break;
                }
                if (found) {
                    dupes.add(key);
                }
                continue;
            }
            it = dupes.iterator();
            removing = false;
            break;
        }
        // With the flag off this loop alternates two states: removing false reads hasNext into
        // found, and removing true removes the next duplicate, or returns dupes once found is
        // false.
        while (true) {
            if (removing) {
                if (found) {
                    String dup = (String) it.next();
                    // List.remove(Object) drops only the first equal entry. A key listed twice in
                    // keys and once in list is recorded twice, so both copies leave keys and the
                    // second remove on list finds nothing. Entries are cast to String, so a
                    // non-String entry throws ClassCastException.
                    list.remove(dup);
                    keys.remove(dup);
                    if (!flag) {
                        removing = false;
                        continue;
                    }
                }
                return dupes;
            }
            found = it.hasNext();
            removing = true;
        }
    }

    /**
     * Each key is bound as both label and key, under LIST_ITEMS, on the menu's popup rather than
     * the JMenu; the visited check runs whatever the flag.
     */
    public void buildMenuFromList(JMenu menu, CompositeTask parent, List keys) {
        boolean flag = FeatureCatalog.featureFlag;
        if (markVisited(menu)) return;
        for (String key : (List<String>) keys) {
            menuHelper.bindLabeledKey(menu.getPopupMenu(), key, key, FeatureCatalog.LIST_ITEMS);
            if (flag) return;
        }
        buildElementWithCallback(menu, parent);
    }

    /**
     * Same labelled bindings as buildMenuFromList, but on a target and with no visited check, so
     * with the flag off each call binds the keys again and queues another cleanup task.
     */
    public void buildTargetFromList(MenuTarget target, CompositeTask parent, List keys) {
        boolean flag = FeatureCatalog.featureFlag;
        for (String key : (List<String>) keys) {
            menuHelper.bindLabeledKey(target, key, key, FeatureCatalog.LIST_ITEMS);
            if (flag) return;
        }
        buildElementWithCallback(target, parent);
    }

    /**
     * The key serves as both label and key, under TARGET_ITEMS; with the flag off a null list
     * binds nothing.
     */
    private void addTargetItems(MenuTarget target, List keys) {
        boolean flag = FeatureCatalog.featureFlag;
        if (!flag && keys == null) return;
        for (String key : (List<String>) keys) {
            menuHelper.bindLabeledKey(target, key, key, FeatureCatalog.TARGET_ITEMS);
            if (flag) break;
        }
    }

    /**
     * Unlike addTargetItems, the label is the fixed OPTION_ITEM text and only the key tells
     * entries apart; ELEMENT_ITEMS governs, for buildTargetMenu's popupDupes.
     */
    private void addElementItems(MenuElement element, List keys) {
        boolean flag = FeatureCatalog.featureFlag;
        if (!flag && keys == null) return;
        for (String key : (List<String>) keys) {
            menuHelper.bindLabeledKey(element, TagConstants.OPTION_ITEM.text(), key, FeatureCatalog.ELEMENT_ITEMS);
            if (flag) break;
        }
    }

    /**
     * Same label as addElementItems but under GENERAL; buildElementWithList and buildTargetMenu
     * use it for plain option keys.
     */
    private void addElementOptions(MenuElement element, List keys) {
        boolean flag = FeatureCatalog.featureFlag;
        if (!flag && keys == null) return;
        for (String key : (List<String>) keys) {
            menuHelper.bindLabeledKey(element, TagConstants.OPTION_ITEM.text(), key, FeatureCatalog.GENERAL);
            if (flag) break;
        }
    }

    /**
     * POPUP_ITEM label under POPUP_ITEMS, for the keys targetKeys shared with topKeys in
     * buildTargetMenu.
     */
    private void addPopupItems(JPopupMenu popup, List keys) {
        boolean flag = FeatureCatalog.featureFlag;
        if (!flag && keys == null) return;
        for (String key : (List<String>) keys) {
            menuHelper.bindLabeledKey(popup, TagConstants.POPUP_ITEM.text(), key, FeatureCatalog.POPUP_ITEMS);
            if (flag) break;
        }
    }

    /**
     * Same label as addPopupItems, but LIST_ITEMS governs, for the target keys not shared with
     * topKeys.
     */
    private void addPopupOptions(JPopupMenu popup, List keys) {
        boolean flag = FeatureCatalog.featureFlag;
        if (!flag && keys == null) return;
        for (String key : (List<String>) keys) {
            menuHelper.bindLabeledKey(popup, TagConstants.POPUP_ITEM.text(), key, FeatureCatalog.LIST_ITEMS);
            if (flag) break;
        }
    }

    /**
     * LINK_ITEM label under SHARED, for buildTargetMenu's elementKeys.
     */
    private void addPopupLinks(JPopupMenu popup, List keys) {
        boolean flag = FeatureCatalog.featureFlag;
        if (!flag && keys == null) return;
        for (String key : (List<String>) keys) {
            menuHelper.bindLabeledKey(popup, TagConstants.LINK_ITEM.text(), key, FeatureCatalog.SHARED);
            if (flag) break;
        }
    }

    public void buildElementWhatIf(MenuElement element, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        // Both entries are bound by literal action keys rather than tags; the portfolio entry
        // follows PORTFOLIO, not a what-if rule.
        addNamedElement(element, "Order_WhatIf_Order", FeatureCatalog.WHAT_IF_ORDER);
        addNamedElement(element, "Order_WhatIf_Portfolio", FeatureCatalog.PORTFOLIO);

        buildElementWithCallback(element, parent);
    }

    /**
     * buildPortfolioMenu calls this for the item's portfolio submenu; it binds four of the five
     * exchange tags, all but EXCHANGE_LIST.
     */
    public void buildElementPortfolio(MenuElement element, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(element, parent);
            return;
        }
        if (markVisited(element)) return;

        addTagElement(element, TagConstants.EXCHANGE_ROUTES, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_HOURS, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_RULES, FeatureCatalog.SHARED);
        addTagElement(element, TagConstants.EXCHANGE_FEES, FeatureCatalog.SHARED);

        buildElementWithCallback(element, parent);
    }

    /**
     * Delegates wholly to the helper's key lookup; this class adds nothing to the result.
     */
    public String resolveLabel(String text) {
        return menuHelper.resolveKey(text);
    }

    /**
     * Common tail of every build path. It neither reads nor writes visitedElements, so an element
     * that reaches it by an unguarded path is not in that list, and removeElement then returns at
     * once for it while the flag is off.
     */
    public void buildElementWithCallback(MenuElement element, CompositeTask parent) {
        // Install runs first, so if it throws no cleanup task is queued for the element.
        menuHelper.install(element);
        // The task gets this builder, the element and null; one task is added per call, so
        // repeated calls on one element add several.
        parent.addChild(new ElementCleanupTask(this, element, null));
    }

    // Forgets the element and strips the listeners and actions installed on it.
    private void removeElement(MenuElement element) {
        boolean flag = FeatureCatalog.featureFlag;
        boolean found = visitedElements.contains(element);
        // With the flag off, an element never marked visited is left alone. Otherwise it is
        // forgotten and its helper bindings released before any listener or action is touched.
        if (!flag) {
            if (!found) return;
            visitedElements.remove(element);
            menuHelper.release(element);
            // Only popups carry PopupMenuListeners to strip; for a JMenu or item, found becomes
            // false and the listener step is skipped.
            found = element instanceof JPopupMenu;
        }
        if (found) {
            JPopupMenu popup = (JPopupMenu) element;
            // getPopupMenuListeners returns an array, so removing listeners inside the loop does
            // not shift the indices being walked.
            PopupMenuListener[] listeners = popup.getPopupMenuListeners();
            for (int i = 0; i < listeners.length; i++) {
                if (flag) return;
                // Only PopupSwitchListener instances are removed; any other listener on the popup
                // stays.
                if (listeners[i] instanceof PopupSwitchListener) {
                    popup.removePopupMenuListener(listeners[i]);
                }
            }
        }
        // The action clearing covers the whole subtree, whether or not the element is a popup.
        clearElement(element);
    }

    private void clearElement(MenuElement element) {
        boolean flag = FeatureCatalog.featureFlag;
        MenuElement current = element;
        // With the flag off, each JMenuItem, JMenu included, has its Action set to null, which
        // detaches the item from that Action.
        if (!flag) {
            if (current instanceof JMenuItem) {
                ((JMenuItem) element).setAction(null);
            }
            current = element;
        }
        // Recurses depth first through getSubElements. A JMenu's only child is its popup, whose
        // children are the items, so a menu holding two items has three actions cleared.
        MenuElement[] children = current.getSubElements();
        int index = 0;
        while (index < children.length) {
            clearElement(children[index]);
            if (flag) break;
            index++;
        }
    }

    /**
     * Marks the element visited first, so with the flag off a later guarded build call on it
     * returns early and neither installs nor queues cleanup. The key is registered whatever
     * markVisited returns.
     */
    public void registerElement(MenuElement element, String key, FeatureRule rule) {
        markVisited(element);
        menuHelper.registerKey(element, key, rule);
    }

    /**
     * Releases helper bindings only: the popup stays in visitedElements and keeps its listeners,
     * so guarded build calls still treat it as seen.
     */
    public void unregisterPopup(JPopupMenu popup) {
        menuHelper.release(popup);
    }

    /**
     * PortfolioItem is used as a MenuElement. Its portfolio submenu is built first, with its own
     * visited check and cleanup task, and then the item itself is installed.
     */
    public void buildPortfolioMenu(PortfolioItem item, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(item, parent);
            return;
        }
        if (markVisited(item)) return;
        buildElementPortfolio(item.portfolioMenu(), parent);
        buildElementWithCallback(item, parent);
    }

    /**
     * No flag or visited check: each call binds DETACH and CLOSE again and queues another cleanup
     * task. buildOwnerMenu binds the same pair behind the usual guard.
     */
    public void buildDefaultsActionMenu(DefaultsActionMenu menu, CompositeTask parent) {
        addOwnerDefaults(menu);
        buildElementWithCallback(menu, parent);
    }

    /**
     * Shared by buildDefaultsActionMenu and buildOwnerMenu, so both bind the same pair.
     */
    private void addOwnerDefaults(PopupOwner owner) {
        addTagItem(owner, TagConstants.DETACH, FeatureCatalog.DETACH);
        addTagItem(owner, TagConstants.CLOSE, FeatureCatalog.CLOSE);
    }

    /**
     * Unguarded, like buildDefaultsActionMenu; buildOwnerExtrasMenu is the guarded form. Rename
     * follows AUXILIARY.
     */
    public void buildExtrasActionMenu(ExtrasActionMenu menu, CompositeTask parent) {
        addOwnerExtras(menu);
        buildElementWithCallback(menu, parent);
    }

    private void addOwnerExtras(PopupOwner owner) {
        addTagItem(owner, TagConstants.RENAME, FeatureCatalog.AUXILIARY);
        addTagItem(owner, TagConstants.DUPLICATE, FeatureCatalog.DUPLICATE);
        addTagItem(owner, TagConstants.WINDOW_SETTINGS, FeatureCatalog.WINDOW_SETTINGS);
    }

    /**
     * Binds inline rather than through a shared helper and, like the other action-menu builders,
     * has no guard, so a repeated call binds again.
     */
    public void buildViewActionMenu(ViewActionMenu menu, CompositeTask parent) {
        addTagItem(menu, TagConstants.ZOOM, FeatureCatalog.ZOOM);
        addTagItem(menu, TagConstants.FONTS, FeatureCatalog.FONTS);
        addTagItem(menu, TagConstants.VIEW_LAYOUT, FeatureCatalog.VIEW_LAYOUT);
        addTagItem(menu, TagConstants.THEMES, FeatureCatalog.THEMES);
        buildElementWithCallback(menu, parent);
    }

    /**
     * Unguarded form; buildOwnerOrdersMenu wraps the same bindings in the visited check.
     */
    public void buildOrdersActionMenu(OrdersActionMenu menu, CompositeTask parent) {
        addOwnerOrders(menu);
        buildElementWithCallback(menu, parent);
    }

    private void addOwnerOrders(PopupOwner owner) {
        addTagItem(owner, TagConstants.MARKET_DATA, FeatureCatalog.MARKET_DATA);
        addTagItem(owner, TagConstants.ORDER_OPTIONS, FeatureCatalog.ORDER_OPTIONS);
        addTagItem(owner, TagConstants.OPTION_CHAIN, FeatureCatalog.OPTIONS);
    }

    /**
     * Same chart-tools to ANALYTICS pairing as buildElementCharts.
     */
    public void buildChartsActionMenu(ChartsActionMenu menu, CompositeTask parent) {
        addTagItem(menu, TagConstants.CHART_TOOLS, FeatureCatalog.ANALYTICS);
        buildElementWithCallback(menu, parent);
    }

    /**
     * Binds the ticker-help tag under HELP next to the export-page entry under PRINT.
     */
    public void buildExportActionMenu(ExportActionMenu menu, CompositeTask parent) {
        addTagItem(menu, TagConstants.EXPORT_PAGE, FeatureCatalog.PRINT);
        addTagItem(menu, TagConstants.TICKER_HELP, FeatureCatalog.HELP);
        buildElementWithCallback(menu, parent);
    }

    public void registerSettingsItems(SettingsActionMenu menu) {
        // Each register method builds a new MenuController with this builder and null, binds items
        // through it, and calls attach only after every bindItem. These methods touch neither
        // visitedElements nor any CompositeTask.
        MenuController controller = new MenuController(this, null);
        controller.bindItem(menu.backupSaveItem(), FeatureCatalog.BACKUP);
        controller.bindItem(menu.backupRestoreItem(), FeatureCatalog.BACKUP);
        controller.bindItem(menu.backupItem(), FeatureCatalog.BACKUP);
        controller.attach(menu);
    }

    public void registerExcelItems(ExcelActionMenu menu) {
        MenuController controller = new MenuController(this, null);
        controller.bindItem(menu.legacyExcelItem(), FeatureCatalog.LEGACY_EXCEL);
        controller.attach(menu);
    }

    public void registerExportItems(ExportActionMenu menu) {
        MenuController controller = new MenuController(this, null);
        controller.bindItem(menu.resultsItem(), FeatureCatalog.WHAT_IF_RESULTS);
        controller.attach(menu);
    }

    public void registerOrdersItems(OrdersActionMenu menu) {
        MenuController controller = new MenuController(this, null);
        controller.bindItem(menu.scannerItem(), FeatureCatalog.SCANNER);
        controller.bindItem(menu.chartItem(), FeatureCatalog.CHART);
        controller.bindItem(menu.exportItem(), FeatureCatalog.EXPORT);
        controller.bindItem(menu.timeSalesItem(), FeatureCatalog.TIME_SALES);
        controller.bindItem(menu.newsItem(), FeatureCatalog.NEWS);
        controller.bindItem(menu.basicItem(), FeatureCatalog.BASIC);
        controller.bindItem(menu.fundamentalsItem(), FeatureCatalog.FUNDAMENTALS);
        controller.bindItem(menu.printItem(), FeatureCatalog.PRINT);
        controller.bindItem(menu.printPreviewItem(), FeatureCatalog.PRINT_PREVIEW);
        controller.bindItem(menu.whatIfItem(), FeatureCatalog.WHAT_IF);
        controller.bindItem(menu.generalItem(), FeatureCatalog.GENERAL);
        controller.bindItem(menu.sharedItem(), FeatureCatalog.SHARED);
        controller.bindItem(menu.listSettingsItem(), FeatureCatalog.LIST_SETTINGS);
        controller.attach(menu);
    }

    public void registerChartsItems(ChartsActionMenu menu) {
        MenuController controller = new MenuController(this, null);
        controller.bindItem(menu.buyItem(), FeatureCatalog.TRADING);
        controller.bindItem(menu.sellItem(), FeatureCatalog.TRADING);
        controller.bindItem(menu.arbitrageItem(), FeatureCatalog.ARBITRAGE);
        controller.bindItem(menu.spreadsItem(), FeatureCatalog.SPREADS);
        controller.bindItem(menu.chartingItem(), FeatureCatalog.CHARTING);
        controller.bindItem(menu.pairsItem(), FeatureCatalog.PAIRS);
        controller.bindItem(menu.algoItem(), FeatureCatalog.ALGO);
        controller.bindItem(menu.layoutItem(), FeatureCatalog.LAYOUT);
        controller.attach(menu);
    }

    public void registerAccountsItems(AccountsActionMenu menu) {
        MenuController controller = new MenuController(this, null);
        controller.bindItem(menu.summaryItem(), FeatureCatalog.ACCOUNTS);
        controller.bindItem(menu.windowItem(), FeatureCatalog.ACCOUNTS);
        controller.attach(menu);
    }

    public void registerMarketItems(MarketActionMenu menu) {
        MenuController controller = new MenuController(this, null);
        // Items are found on the menu by tag through bindItemTag, not fetched by accessor as in
        // the other register methods; the book-trader tag follows BOOK_DEPTH.
        controller.bindItemTag(menu, TagConstants.MARKET_SCANNER, FeatureCatalog.MARKET_SCANNER);
        controller.bindItemTag(menu, TagConstants.MARKET_CALENDAR, FeatureCatalog.MARKET_CALENDAR);
        controller.bindItemTag(menu, TagConstants.MARKET_MOVERS, FeatureCatalog.MARKET_MOVERS);
        controller.bindItemTag(menu, TagConstants.MARKET_NEWS, FeatureCatalog.MARKET_NEWS);
        controller.bindItemTag(menu, TagConstants.BOOK_TRADER, FeatureCatalog.BOOK_DEPTH);
        controller.bindItemTag(menu, TagConstants.MARKET_EVENTS, FeatureCatalog.MARKET_EVENTS);
        controller.attach(menu);
    }

    public void registerReportsItems(ReportsActionMenu menu) {
        MenuController controller = new MenuController(this, null);
        controller.bindItem(menu.reportsItem(), FeatureCatalog.REPORTS);
        controller.attach(menu);
    }

    /**
     * Guarded counterpart of buildDefaultsActionMenu for any PopupOwner.
     */
    public void buildOwnerMenu(PopupOwner owner, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(owner, parent);
            return;
        }
        if (markVisited(owner)) return;
        addOwnerDefaults(owner);
        buildElementWithCallback(owner, parent);
    }

    public void buildOwnerExtrasMenu(PopupOwner owner, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(owner, parent);
            return;
        }
        if (markVisited(owner)) return;
        addOwnerExtras(owner);
        buildElementWithCallback(owner, parent);
    }

    public void buildOwnerOrdersMenu(PopupOwner owner, CompositeTask parent) {
        if (FeatureCatalog.featureFlag) {
            buildElementWithCallback(owner, parent);
            return;
        }
        if (markVisited(owner)) return;
        addOwnerOrders(owner);
        buildElementWithCallback(owner, parent);
    }

    /**
     * Package-level way into the private removeElement, taking the builder explicitly.
     */
    static void releaseElementStatic(MenuBuilder builder, MenuElement element) {
        builder.removeElement(element);
    }

    /**
     * Exposes the private helper to code in the same package that holds a builder.
     */
    static feature.selector.menu.MenuHelper getHelper(MenuBuilder builder) {
        return builder.menuHelper;
    }

    /**
     * A client menu's own items carry their bindings; this installs them on the menu and queues
     * their cleanup under the task.
     */
    public void applyTask(MenuElement element, CompositeTask task) {
        buildElementWithCallback(element, task);
    }

    /**
     * Like applyTask and install, this only installs and queues cleanup, with no visited check or
     * bindings.
     */
    public void dispatch(MenuElement element, CompositeTask task) {
        buildElementWithCallback(element, task);
    }

    public void install(MenuElement element, CompositeTask task) {
        buildElementWithCallback(element, task);
    }

    /**
     * Shows and hides the menu's bound items by the current state of their features.
     */
    public void refreshMenu(MenuElement element) {
        menuHelper.install(element);
    }

    /**
     * Alias of refreshMenu: it installs again without queuing cleanup or touching visitedElements.
     */
    public void refresh(MenuElement element) {
        refreshMenu(element);
    }

    /**
     * The selector context is not read; the call does the same as refreshMenu.
     */
    public void update(MenuElement element, SelectorContext context) {
        refreshMenu(element);
    }

    /**
     * Fills a stand-alone submenu with the default items (as buildMenuDefault). The submenu has
     * no parent task, so its bindings stay for the life of the menu.
     */
    public void fillMenu(JMenu menu) {
        buildMenuDefault(menu, new CompositeTask());
    }

    /**
     * Binds the popup's item with the text to the feature the key names: the item is hidden
     * while that feature is off.
     */
    public void bind(JPopupMenu popup, String label, String key) {
        // The rule comes from FeatureSet.ruleFor(key) rather than a FeatureCatalog constant. There
        // is no visited check and no cleanup task, so each call binds again.
        menuHelper.bindLabeledKey(popup, label, key, FeatureSet.ruleFor(key));
    }
}
