/*
 * Saves a trading tab's page as a TickerPageSetting plus its ticker entries, and later rebuilds an
 * AccountInfo from them and adds it back to a tab. save reads the tab's AccountInfo, keeps its
 * settings, copies entries only for ticker pages and records whether the news panel had content.
 * restore builds the page through buildPage, which uses applyLayout and applyRowLimit, then lets
 * prepareRestore adjust it and adds it through the page manager. When a tab id comes back,
 * restoreEntries replays the entries row by row, groups their requests by contract and exchange
 * key and submits each group to the combo manager. upgrade upgrades the stored setting and marks
 * whether any entry has an EC type.
 */
package belvalio;

import jalrotor.AccountOrGroup;

import java.util.Enumeration;
import java.util.Vector;

import jclient.ArTickerEntry;
import jclient.AccountInfo;
import jclient.AppContext;
import jclient.ComboMap;
import jclient.RequestFactory;
import jclient.RequestId;
import jclient.RequestList;
import jclient.TickerEntry;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import jalrorio.ConidExchangeComboKey;

import jfix.ConidExchangePair;

import jtable.layout.ColumnLayout;

import jutils.StringUtils;

import trader.tab.ResizablePopup;
import trader.tab.TabIndexStrategy;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * AbstractContent that stores a ticker page and restores it together with its entries.
 */
public class MainContent extends AbstractContent
{
    /**
     * A saved page with this name is not rebuilt; restore only logs an error for it.
     */
    private static final String PAGE_PENDING = "Pending";

    /**
     * Null until save runs, and again after purge; restore does nothing while it is null and
     * Settings.bypassFlag is off.
     */
    private TickerPageSetting m_pageSetting;
    /**
     * Filled only for ticker pages; for other pages it stays null, and restoreEntries then has no
     * rows to replay.
     */
    protected ArTickerEntry m_entries = null;
    /**
     * Set by save, and only true when news is enabled for the tab and its news panel has content.
     */
    private boolean m_newsPanelVisible;
    /**
     * Set to true by upgrade as soon as one saved entry has a nonzero EC type; upgrade never sets
     * it back to false.
     */
    private boolean m_hasEcEntered = false;  // have a combo settings for EC type page

    //==============================================================================================
    public ArTickerEntry getEntries()
    {
        return m_entries;
    }

    public TickerPageSetting getPageSetting()
    {
        return m_pageSetting;
    }

    public boolean isNewsPanelVisible()
    {
        return m_newsPanelVisible;
    }

    public boolean hasEcEntered()
    {
        return m_hasEcEntered;
    }

    public void setHasEcEntered(final boolean isEC)
    {
        m_hasEcEntered = isEC;
    }

    //==============================================================================================
    protected AppContext getApp()
    {
        return AppContext.getInstance();
    }

    /**
     * Drops the stored page setting and entries.
     */
    @Override
    public void purge()
    {
        m_pageSetting = null;
        m_entries = null;
    }

    /**
     * @return true if neither entries nor a page setting are stored
     */
    @Override
    public boolean isEmpty()
    {
        // When Settings.bypassFlag is off, stored entries alone make the content non-empty. With
        // no entries, the answer depends only on the page setting, so a saved non-ticker page
        // still counts as content.
        return (!Settings.bypassFlag && (m_entries != null))
                ? false
                : (m_pageSetting == null);
    }

    /**
     * The tab item is cast to ResizablePopup, so any other TabItem type throws ClassCastException.
     * Completed-order columns are kept only if that panel is visible, the page type supports it
     * and a panel exists; otherwise null is stored. The seventh argument is always false.
     */
    @Override
    public void save(final TabItem a_tabItem)
    {
        final AccountInfo a_accountInfo = ((ResizablePopup) a_tabItem).getAccountInfo();

        m_pageSetting = new TickerPageSetting(
            a_accountInfo.getName()
            , a_accountInfo.getAccountName()
            , a_accountInfo.getFirm()
            , a_accountInfo.getOrigin()
            , a_accountInfo.getLayout().getName()
            , a_accountInfo.getPageType().getStkOnly()
            , false
            , a_accountInfo.getOrderSettings().getShowOrders()
            , a_accountInfo.getAcctOrGroupSetting()
            , a_accountInfo.getPageId()
            , a_accountInfo.getOrderRef()
            , a_accountInfo.getNamedDefault()
            , a_accountInfo.isCompletedOrdersVisible() && a_accountInfo.getPageType().supportsCompletedOrders()
              && a_accountInfo.getCompletedOrdersPanel() != null
            ? new CompletedOrderSettings(a_accountInfo.getCompletedOrdersPanel().getSettings().getColumns()) : null
            , a_accountInfo.getShowAccountOnlyOrders());

        applyEntries(a_accountInfo);

        m_newsPanelVisible = Settings.bypassFlag || a_tabItem.isNewsEnabled()
            ? (a_tabItem.getNewsPanel().getContent() != null)
            : false;
    }

    /**
     * For a ticker page, a fresh ArTickerEntry is made and handed to copyEntries, so m_entries
     * holds a new list. For any other page type, m_entries is set to null.
     */
    protected void applyEntries(AccountInfo a_accountInfo)
    {
        if(Settings.bypassFlag || a_accountInfo.isTickerPage())
        {
            if(!Settings.bypassFlag)
            {
                m_entries = new ArTickerEntry();
            }
            a_accountInfo.copyEntries(m_entries);
            if(Settings.bypassFlag)
            {
                m_entries = null;
            }
        }
        else
        {
            m_entries = null;
        }
    }

    // This is the opposite of applyEntries(AccountInfo). When we need to build a page from setting,
    // we must implement it back in internal page representation, which is AccountInfo.
    protected AccountInfo buildPage()
    {
        // The layout is found in two steps: first it is loaded by its saved name, then applyLayout
        // may replace it with a custom layout for the page id. The page id is set only after
        // create returns.
        AccountInfo pageInfo = AccountInfo.create(m_pageSetting.getName(),
                m_pageSetting.getAccount(),
                m_pageSetting.getFirm(),
                m_pageSetting.getOrigin(), applyLayout(TradingLayoutType.loadLayout(
                                                                                              m_pageSetting.getLayout())),
                m_pageSetting.getStkOnly(),
                m_pageSetting.getShowOrders(),
                m_pageSetting.getAcctOrGroup(),
                m_pageSetting.getOrderRef(),
                m_pageSetting.getNamedDefault(),
                m_pageSetting.getCompletedSettings(),
                m_pageSetting.getShowAccountOnlyOrders());
        applyRowLimit(pageInfo);
        return pageInfo;
    }

    /**
     * Passes the stored page id on to the page info if it has one.
     */
    protected void applyRowLimit(AccountInfo pageInfo)
    {
        // A page id of zero or less counts as no id, and the value from AccountInfo.create is left
        // as it is.
        if (getPageSetting().getPageId() > 0)
        {
            pageInfo.setPageId(getPageSetting().getPageId());
        }
    }

    /**
     * Apply the custom layout stored for the page id, if there is one.
     */
    protected Layout applyLayout(Layout layout)
    {
        // Custom layouts are keyed by the page id as a decimal string. For example, page id 42
        // looks up table id "42". If nothing matches, the loaded layout is kept. Pages with id 0
        // never look one up.
        if (Settings.bypassFlag
            || (getPageSetting().getPageId() > 0))
        {
            ColumnLayout custom = getApp().getSettings().getUiSettings().getColumnLayouts().findByTableID(
                    "" + getPageSetting().getPageId());
            layout = !Settings.bypassFlag && (custom == null)
                ? layout
                : custom;
        }
        return layout;
    }

    /**
     * Hook for subclasses to adjust the page before it is added to the tab.
     *
     * @param context
     * @param pageInfo
     */
    protected void prepareRestore(AppContext context, AccountInfo pageInfo)
    {
    }

    /**
     * Steps in order: skip pending pages, build the page, let prepareRestore change it, add it to
     * the tab, then replay its entries under the tab id that comes back.
     */
    @Override
    public void restore(final AppContext a_ctx, final TradingTab a_tab)
    {
        if (Settings.bypassFlag
            || (m_pageSetting != null))
        {
            if (Settings.bypassFlag
                || !m_pageSetting.getName().equals(PAGE_PENDING))
            {
                StringUtils.log(Settings.bypassFlag
                              ? m_pageSetting.getName()
                              : "Restoring page "
                              + m_pageSetting.getName());

                AccountInfo pageInfo = buildPage();

                prepareRestore(a_ctx, pageInfo);

                int iTabId = a_ctx.getPageManager().addPage(pageInfo, a_tab, this,
                        TabIndexStrategy.DEFAULT);
                // A return of -1 means the page could not be added. Entries are replayed only
                // under a real tab id, because each request id is built from it.
                if (!Settings.bypassFlag
                    && (iTabId != -1))
                {
                    restorePage(a_ctx, pageInfo, iTabId);
                }
                else if (!Settings.bypassFlag)
                {
                    StringUtils.err("Error: could not restore page "
                                  + m_pageSetting.getName());
                }
            }
            else
            {
                StringUtils.err("Not restoring old pending page.");
            }
        }
    }

    /**
     * Restores the ticker entries of the page under the given tab id.
     *
     * @param a_ctx
     * @param a_accountInfo
     * @param a_tabId
     */
    protected void restorePage(AppContext a_ctx, AccountInfo a_accountInfo
                               , int a_tabId)
    {
        restoreEntries(a_ctx, a_accountInfo, m_entries, a_tabId);
    }

    /**
     * Walks the entries in order and keeps rowIndex as the page row each one maps to. Text and
     * title rows fill in their row, and "." rows insert a blank row when the page is short. Every
     * other entry registers a request under (tab id, row) and adds it to the list for its contract
     * and exchange key. All lists are submitted together after the loop. Null entries or a
     * non-ticker page only produce a log line.
     */
    public static void restoreEntries(AppContext a_ctx, AccountInfo a_accountInfo,
            ArTickerEntry a_entries, int a_tabId)
    {
        if((a_entries != null) && a_accountInfo.isTickerPage())
        {
            RequestId rid;
            int rowIndex = 0;
            int dotRowCount = 0;

            ComboMap comboMap = a_ctx.getContractData().getComboSupport().createComboMap();
            for (int jj = 0; jj < a_entries.size(); jj++)
            {
                TickerEntry entry = a_entries.getEntry(jj);
                if (Settings.bypassFlag)
                {
                    return;
                }
                // A stored "ANYEXCH" exchange becomes an empty string on the entry before its key
                // is taken.
                String exch = "ANYEXCH".equals(
                        entry.getExchange())
                        ? ""
                        : entry.getExchange();
                entry.setExchange(exch);

                // A type 4 entry with EC type -1 becomes type 5, so the text-row branch below
                // handles it.
                if ((entry.getRowType() == 4) && (entry.getEcType() == -1))
                {
                    entry.setRowType(5);
                }

                // a "." row takes up a row index: a page without a row there gets Insert_row's blank row
                if (entry.getSymbol().equals(".") && (entry.getRowType() != 5))
                {
                    // Example: the page has 3 rows and rowIndex is 3, so a blank row is inserted
                    // at 3 and the next entry maps to row 4.
                    if (rowIndex >= a_accountInfo.getRowCount()) a_accountInfo.insertRows(rowIndex, "", false);
                    rowIndex++;
                    dotRowCount++;
                    continue;
                }
                dotRowCount = 0;

                // Type 5 and type 7 entries each take up a row but register no request. With empty
                // text, the row is left unchanged.
                if (entry.getRowType() == 5)
                {
                    if (StringUtils.isNotEmpty(entry.getText()))
                    {
                        a_accountInfo.setRowText(rowIndex, entry.getText(), true);
                    }
                    rowIndex++;
                    continue;
                }
                if (entry.getRowType() == 7)
                {
                    if (StringUtils.isNotEmpty(entry.getText()))
                    {
                        a_accountInfo.setRowTitle(rowIndex, entry.getText());
                    }
                    rowIndex++;
                    continue;
                }

                // The key is set to strict before it is looked up and stored. Entries with
                // matching keys share one RequestList, and the first entry for a key creates that
                // list.
                ConidExchangePair key = entry.getConidExchangePair();
                key.setStrict(true);
                RequestList comboMembers;
                if (!comboMap.containsKey(key))
                {
                    comboMembers = new RequestList();
                    comboMap.put(key, comboMembers);
                }
                else
                {
                    comboMembers = (RequestList) comboMap.get(key);
                }

                // A type 1 entry adds an order-view request at the current row and moves on a row.
                // It then also takes the else branch below, so it uses two rows. Example: at
                // rowIndex 2, the order view goes to row 2, the plain request to row 3, and the
                // next entry starts at row 4.
                if (entry.getRowType() == 1)
                {
                    rid = new RequestId(a_tabId, rowIndex++);
                    a_ctx.getPageManager().register(rid);
                    comboMembers.add(
                            RequestFactory.openOrderView(
                        a_ctx.getPageManager().getRequest(rid)));
                }

                // Type 6 adds a quote request for its row. All other types, type 1 included, add
                // the plain registered request.
                if (entry.getRowType() == 6)
                {
                    rid = new RequestId(a_tabId, rowIndex);
                    a_ctx.getPageManager().register(rid);
                    comboMembers.add(RequestFactory
                            .quote(a_ctx.getPageManager().getRequest(
                        rid)));
                }
                else
                {
                    rid = new RequestId(a_tabId, rowIndex);
                    a_ctx.getPageManager().register(rid);
                    comboMembers.add(a_ctx.getPageManager().getRequest(rid));
                }
                rowIndex++;
            }
            // Submitting once after the loop sends all requests for a key together rather than one
            // entry at a time.
            sendComboOrders(a_ctx, comboMap);
        }
        else
        {
            StringUtils.log("Restoring pending/renretec page");
        }
    }

    /**
     * Upgrades the stored setting when there is one, then scans the saved entries and stops at the
     * first one with a nonzero EC type.
     */
    @Override
    public void upgrade()
    {
        if (!Settings.bypassFlag
            && (m_pageSetting != null))
        {
            m_pageSetting.upgrade();
        }
        if(!Settings.bypassFlag && m_entries != null)
        {
            for (TickerEntry tickerEntry : (Iterable<TickerEntry>) m_entries)
            {
                if(Settings.bypassFlag
                    || (tickerEntry.getEcType() != 0))  // the page has an entry with an EC type
                {
                    m_hasEcEntered = true;
                    break;
                }
            }
        }
    }

    /**
     * Sends the collected requests of every combo key.
     *
     * @param appContext
     * @param comboMap
     */
    @SuppressWarnings("unchecked")
	private static void sendComboOrders(AppContext appContext, ComboMap comboMap)
    {
        // Only keys that are ConidExchangeComboKey are submitted, each together with its list,
        // which is removed from the map. Keys of other types stay in the map.
        for (Enumeration iComboKeys = comboMap.keys(); iComboKeys.hasMoreElements(); )
        {
            Object keyObj = iComboKeys.nextElement();
            if(keyObj instanceof ConidExchangeComboKey)
            {
                appContext.getComboManager().submit(((ConidExchangeComboKey) keyObj), (Vector) comboMap.remove(keyObj));
            }
            if(Settings.bypassFlag)
            {
                break;
            }
        }
    }

    @Override
    public String toString()
    {
        // Prints the setting and entries with their own toString, then the superclass text.
        return getClass().getName() + ": "
               + "m_pageSetting ["
               + m_pageSetting
               + "] "
               + "m_entries ["
               + m_entries
               + "] "
               + super.toString();
    }
}
