package belvalio;

import feature.messages.MessageSettings;
import feature.messages.Messages;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.AppContext;

import jfix.FixMessage;

import jutils.Listener;
import jutils.MapOfStrings;

import jxmlable.DontObfuscate;
import jxmlable.ListOfStrings;

import trader.order.MenuEntry;

public class MiscSettings
    implements DontObfuscate
{
    /**
     * Reads the field without the lazy creation done by the public getter, so null still means the
     * list was never created, and the listener then skips it.
     */
    static ListOfStrings peekMarketCapTypes(final MiscSettings updater)
    {
        return updater.m_confirmedMarketCapTypes;
    }

    static ListOfStrings peekMandatoryCapExchanges(
            final MiscSettings updater)
    {
        return updater.m_confirmedMandatoryCapExchanges;
    }

    /**
     * Starts as an empty string, not null.
     */
    private String m_portfolioUpdate = "";
    private ListOfLooseAccts m_looseAccount;
    private MapOfStrings m_ddeIdMap;
    private MapOfStrings m_exchangeAccountsMap;
    private MapOfStrings m_executionFrameSortKeyMap;
    private MapOfStrings m_hiddenMessageMap;
    private ListOfLooseAccts m_equityViewAccounts;
    private ListOfStrings m_confirmedAlgoCurrencies;
    private ListOfStrings m_confirmedMarketCapTypes;
    private ListOfStrings m_confirmedMandatoryCapExchanges;
    private ListOfStrings m_confirmedWarnings;
    private ListOfStrings m_confirmedMessages;
    /**
     * Marked transient; every instance starts with a new, empty MenuEntry.
     */
    private transient MenuEntry m_updatePricesParameters = new MenuEntry();
    /**
     * Exporting the exchange is on by default.
     */
    private boolean m_exportExchange = true;

    public String getPortfolioUpdate()
    {
        return m_portfolioUpdate;
    }

    public MenuEntry getUpdatePricesParameters()
    {
        return m_updatePricesParameters;
    }

    public boolean isExportExchange()
    {
        return m_exportExchange;
    }

    public void setPortfolioUpdate(String setting)
    {
        m_portfolioUpdate = setting;
    }

    public void setEquityViewAccounts(ListOfLooseAccts accounts)
    {
        m_equityViewAccounts = accounts;
    }

    public void setUpdatePricesParameters(MenuEntry params)
    {
        m_updatePricesParameters = params;
    }

    public void setExportExchange(boolean exportExchange)
    {
        m_exportExchange = exportExchange;
    }

    public void registerListener()
    {
        AppContext.getInstance().addListener(new Listener<FixMessage>()
        {
            @Override
            public void onEvent(final FixMessage event)
            {
                if(peekMarketCapTypes(MiscSettings.this) != null)
                {
                    for (final Iterator it = peekMarketCapTypes(
                            MiscSettings.this).iterator();
                         it.hasNext();)
                    {
                        final String id = (String) it.next();
                        // Types no longer in the current market-cap list are removed through
                        // Iterator.remove, which avoids a ConcurrentModificationException during
                        // the walk.
                        if(!AppContext.getInstance()
                                      .getMarketCapInfo().getMarketCapTypes().contains(id))
                        {
                            it.remove();
                        }
                    }
    
                    // Once no confirmed type is left, the market-cap-types message is made active
                    // again.
                    if(peekMarketCapTypes(MiscSettings.this).isEmpty())
                    {
                        Messages.MARKET_CAP_TYPES.setActive(true);
                    }
                }
    
                if(peekMandatoryCapExchanges(MiscSettings.this) != null)
                {
                    final Map mandatoryCapExchanges = AppContext.getInstance()
                                               .getMarketCapInfo().getMandatoryCapExchanges();
                    for (final Iterator it = peekMandatoryCapExchanges(
                            MiscSettings.this).iterator();
                         it.hasNext();)
                    {
                        final String id = (String) it.next();
                        // Each entry reads "exchange/capType". For example, "X/LARGE" looks up
                        // exchange "X" and is kept only if that exchange exists and its cap-type
                        // list contains "LARGE".
                        final int pos = id.indexOf('/');
                        final List allCapTypes = (List) mandatoryCapExchanges.get(
                                id.substring(0, pos));
    
                        if(allCapTypes == null)
                        {
                            it.remove();
                        }
                        else
                        {
                            final String capType = id.substring(pos + 1);
                            if(!allCapTypes.contains(capType))
                            {
                                it.remove();
                            }
                        }
                    }
    
                    if(peekMandatoryCapExchanges(MiscSettings.this).isEmpty())
                    {
                        Messages.MANDATORY_CAP_EXCHANGES.setActive(true);
                    }
                }
    
                // Removing itself here makes the pruning run once per registration.
                AppContext.getInstance().removeListener(this);
            }
        });
    }

    public MapOfStrings getDdeIdMap()
    {
        // This create-on-first-get pattern repeats in every collection getter below, so callers
        // get an empty collection instead of null while Settings.bypassFlag is off.
        if(!Settings.bypassFlag
           && (m_ddeIdMap == null))
        {
            m_ddeIdMap = new MapOfStrings();
        }

        return m_ddeIdMap;
    }

    public ListOfLooseAccts getLooseAccount()
    {
        if(!Settings.bypassFlag
           && (m_looseAccount == null))
        {
            m_looseAccount = new ListOfLooseAccts();
        }
        return m_looseAccount;
    }

    public MapOfStrings getExchangeAccountsMap()
    {
        if(!Settings.bypassFlag
           && (m_exchangeAccountsMap == null))
        {
            m_exchangeAccountsMap = new MapOfStrings();
        }
        return m_exchangeAccountsMap;
    }

    public MapOfStrings getExecutionFrameSortKeyMap()
    {
        if(!Settings.bypassFlag
           && (m_executionFrameSortKeyMap == null))
        {
            m_executionFrameSortKeyMap = new MapOfStrings();
        }
        return m_executionFrameSortKeyMap;
    }

    public MapOfStrings getHiddenMessageMap()
    {
        if(!Settings.bypassFlag
           && (m_hiddenMessageMap == null))
        {
            m_hiddenMessageMap = new MapOfStrings();
        }
        return m_hiddenMessageMap;
    }

    public ListOfLooseAccts getEquityViewAccounts()
    {
        if(!Settings.bypassFlag
           && (m_equityViewAccounts == null))
        {
            m_equityViewAccounts = new ListOfLooseAccts();
        }

        return m_equityViewAccounts;
    }

    public ListOfStrings getConfirmedAlgoCurrencies()
    {
        if(!Settings.bypassFlag
           && (m_confirmedAlgoCurrencies == null))
        {
            m_confirmedAlgoCurrencies = new ListOfStrings();
        }

        return m_confirmedAlgoCurrencies;
    }

    public ListOfStrings getConfirmedMarketCapTypes()
    {
        if(!Settings.bypassFlag
           && (m_confirmedMarketCapTypes == null))
        {
            m_confirmedMarketCapTypes = new ListOfStrings();
        }

        return m_confirmedMarketCapTypes;
    }

    public ListOfStrings getConfirmedMandatoryCapExchanges()
    {
        if(!Settings.bypassFlag
           && (m_confirmedMandatoryCapExchanges == null))
        {
            m_confirmedMandatoryCapExchanges = new ListOfStrings();
        }

        return m_confirmedMandatoryCapExchanges;
    }

    /** The order warnings the user confirmed not to show again. */
    public ListOfStrings getConfirmedWarnings()
    {
        if(!Settings.bypassFlag
           && (m_confirmedWarnings == null))
        {
            m_confirmedWarnings = new ListOfStrings();
        }

        return m_confirmedWarnings;
    }

    /** The order messages the user confirmed not to show again. */
    public ListOfStrings getConfirmedMessages()
    {
        if(!Settings.bypassFlag
           && (m_confirmedMessages == null))
        {
            m_confirmedMessages = new ListOfStrings();
        }

        return m_confirmedMessages;
    }

    /**
     * Turns each registered message off when the hidden message map holds its id, with the answer
     * kept there as its remembered decision, and on when it does not.
     */
    public void applyHiddenMessages()
    {
        MessageSettings[] all = Messages.all();
        for (int i = 0; i < all.length; i++)
        {
            // Message ids are stored as decimal strings. A stored decision of "2" gives
            // setDecision(2). Text that is not a number makes parseInt throw
            // NumberFormatException.
            String decision = getHiddenMessageMap().lookup(String.valueOf(all[i].getId()));
            all[i].setEnabled(decision == null);
            if (decision != null)
            {
                all[i].setDecision(Integer.parseInt(decision));
            }
        }
    }

    /** Keeps the id of each message that is off, with its remembered decision, in the hidden message map. */
    public void storeHiddenMessages()
    {
        // Clearing first keeps only messages that are off right now. Example: message 7 turned off
        // with decision 1 is stored as "7" → "1", and a message turned back on loses its entry.
        getHiddenMessageMap().clear();
        MessageSettings[] all = Messages.all();
        for (int i = 0; i < all.length; i++)
        {
            if (all[i].isDisabled())
            {
                getHiddenMessageMap().store(String.valueOf(all[i].getId()), String.valueOf(all[i].getDecision()));
            }
        }
    }
}
