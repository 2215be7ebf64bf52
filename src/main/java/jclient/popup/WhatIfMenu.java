package jclient.popup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;

import pelbetec.HotkeyMgr;

import trader.action.TradeAction;
import trader.common.tag.TagConstants;

/**
 * The what-if submenu of the ticker and trade popups: a new what-if portfolio from the selected
 * order or contract, or an addition to one of the portfolios made so far in the session.
 */
public class WhatIfMenu extends JMenu {
    /** The session's what-if portfolios by name, in the order made; each holds orders and contracts. */
    private static final Map portfolios = new LinkedHashMap();

    public WhatIfMenu() {
        super(TagConstants.WHAT_IF.getText());
    }

    /** Rebuilds the items for the popup's contract; without a contract there is nothing to add. */
    public void update(Contract2 contract) {
        removeAll();
        HotkeyMgr hotkeys = AppContext.getInstance().getHotkeyMgr();
        add(new TradeAction(hotkeys, new WhatIfMenu$1(this, TagConstants.NEW_WHAT_IF_PORTFOLIO.getKey(), false),
                TagConstants.NEW_WHAT_IF_PORTFOLIO).createMenuItem());
        synchronized (portfolios) {
            for (Iterator i = portfolios.keySet().iterator(); i.hasNext();) {
                String name = (String) i.next();
                add(new TradeAction(hotkeys, new WhatIfMenu$2(TagConstants.ADD_TO_WHAT_IF_PORTFOLIO.getKey(), false, name),
                        name).createMenuItem());
            }
        }
        setEnabled(contract != null);
    }

    static void addToPortfolio(String name, Order order) {
        add(name, order);
    }

    static void addToPortfolio(String name, Contract2 contract) {
        add(name, contract);
    }

    private static void add(String name, Object entry) {
        synchronized (portfolios) {
            List entries = (List) portfolios.get(name);
            if (entries == null) {
                entries = new ArrayList();
                portfolios.put(name, entries);
            }
            entries.add(entry);
        }
    }
}
