/*
 * Turns configured help link lines into Help menu entries. It keeps the lines in order, and
 * buildMenu and getSingleLine walk them with MenuLineBuilder and SingleLineCollector. The
 * protected add methods create header, link and account items and name the items for automation
 * when that is enabled.
 */
package jclient.action;

import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;

import jutils.ArString;
import jutils.KeyValue;
import jutils.StringUtils;

public class HelpMenuBuilder {

    protected static final String QUICK_START_LABEL = "Quick Start Guide";
    protected static final String SEPARATOR_KEY = "separator";
    protected static final String HTTP_PREFIX = "http://";
    protected static final String ACCT_PREFIX = "acctmgmt://";

    private static final List MENU_DIRECTIVES = Arrays.asList(
            "enddeprecated",
            "deprecated",
            "emptySeparator",
            "headerSeparator",
            "endsubmenu",
            "submenu");
    private final ArString lines = new ArString();

    protected ArString getLines() {
        return lines;
    }

    /**
     * Copies the items in order; a null array throws NullPointerException.
     */
    public HelpMenuBuilder(String[] items) {
        for (int n = 0; n < items.length; n++) {
            lines.add(items[n]);
        }
    }

    public String getSingleLine() {
        final ArString filtered = new ArString();
        lines.forEachLine(new SingleLineCollector(this, filtered));
        // Zero collected lines and several collected lines both give null.
        if (filtered.size() != 1) return null;
        return filtered.getLine(0);
    }

    public void buildMenu(final TradingMenu menu) {
        lines.forEachLine(new MenuLineBuilder(this, menu));
    }

    protected void addHeader(TradingMenu menu, final KeyValue pair) {
        String text = StringUtils.unescape(pair.getKey());
        menu.addHeader(text);
    }

    protected void addItem(TradingMenu menu, final KeyValue pair) {
        JMenuItem item = new HelpLinkAction(this, StringUtils.unescape(pair.getKey()), pair).toMenuItem();
        item = applyItemName(item, pair.getKey());
        menu.add(item);
    }

    protected void addAccountItem(TradingMenu menu, final KeyValue pair) {
        String key = pair.getValue();
        if (key.length() > ACCT_PREFIX.length()) {
            key = pair.getValue().substring(HelpMenuBuilder.ACCT_PREFIX.length());
        } else {
            key = "";
        }
        if (StringUtils.isNotEmpty(key)) {
            JMenuItem item = new AccountLinkAction(this, StringUtils.unescape(pair.getKey()), key).toMenuItem();
            item = applyItemName(item, pair.getKey());
            menu.add(item);
        }
    }

    public static final KeyValue parseLine(String line) {
        // Splits at the first '=' and trims both sides, so "a = b=c" gives key a and value b=c. A
        // line without '=' becomes a key with an empty value.
        final int index = line.indexOf("=");
        if (index < 0) return new KeyValue(line.trim(), "");
        return new KeyValue(line.substring(0, index).trim(), line.substring(index + 1).trim());
    }

    protected static JMenuItem applyItemName(JMenuItem item, String name) {
        if (StringUtils.isAutomationEnabled()) {
            // Every punctuation or whitespace character becomes an underscore, so Help & FAQ
            // becomes Help___FAQ.
            String itemName = name.replaceAll("[\\p{Punct}\\p{Space}]", "_");
            item.setName(itemName);
        }
        return item;
    }

    static List getDirectives() {
        return HelpMenuBuilder.MENU_DIRECTIVES;
    }
}
