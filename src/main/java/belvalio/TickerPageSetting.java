/*
 * Holds the saved settings of one ticker page: name, account, firm, origin, layout, order filters,
 * page id, detached state, order reference, named default and completed-order settings. The public
 * constructor stores its arguments, turning a null account or firm into an empty string unless
 * Settings.bypassFlag is set. It then runs a name check. upgrade() migrates data saved at an older
 * m_version: it maps the legacy boolean m_showAllOrders onto the m_showOrders enum, registers a
 * cleanup callback and stamps the current version. log() and toString() give a one-line summary
 * for diagnostics.
 */
package belvalio;

import jalrotor.AccountOrGroup;

import jclient.AppContext;

import jfix.MetricsPanel;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

public class TickerPageSetting implements DontObfuscate 
{
    private String m_name;
    private String m_account;
    private String m_firm;
    private int m_origin;
    private String m_layout;
    private boolean m_stkOnly;
    /**
     * Legacy switch with no getter or setter; only upgrade() reads it, to derive m_showOrders for
     * data saved before the enum existed.
     */
    private boolean m_showAllOrders = true;
    private AccountOrGroup m_acctOrGroup;
    private int m_pageId;
    private boolean m_detached;

    private boolean m_showAccountOnlyOrders;

    private String m_orderRef;
    private NamedDefaultKey m_namedDefault;

    private ShowOrderType m_showOrders = ShowOrderType.SHOW_ALL_ORDERS;
    private CompletedOrderSettings m_completedSettings;

    /**
     * Version of the stored data. New objects start at 4, equal to CURRENT_VERSION, so upgrade()
     * only migrates data that was loaded with a lower value.
     */
    private int m_version = 4;

    
    public String getName()                     { return m_name; }
    public String getAccount()                  { return m_account; }
    public String getFirm()                     { return m_firm; }
    public int getOrigin()                      { return m_origin; }
    public String getLayout()                   { return m_layout; }
    public boolean getStkOnly()                 { return m_stkOnly; }
    public boolean getDetached()                { return m_detached; }
    public AccountOrGroup getAcctOrGroup()      { return m_acctOrGroup; }
    public ShowOrderType getShowOrders()        { return m_showOrders; }
    public boolean getShowAccountOnlyOrders()   { return m_showAccountOnlyOrders; }
    public int getPageId()                      { return m_pageId; }
    public String getOrderRef()                 { return m_orderRef; }
    public NamedDefaultKey getNamedDefault()    { return m_namedDefault; }
    public CompletedOrderSettings getCompletedSettings() { return m_completedSettings; }
    public void setName(String s)               { m_name = s; }
    public void setDetached(boolean b)          { m_detached = b; }
    
    /**
     * Leaves every field at its initializer: m_showAllOrders true, m_showOrders SHOW_ALL_ORDERS
     * and m_version 4.
     */
    private TickerPageSetting()
    {
    }


    public TickerPageSetting(String name, String account, String firm, int origin, String layout, boolean stkOnly,
            boolean detached, ShowOrderType showOrders, AccountOrGroup acctOrGroup, int pageId, String orderRef, 
            NamedDefaultKey namedDefault, CompletedOrderSettings completedSettings, boolean showAccountOnlyOrders)
    {
        m_name = name; 
        // With the flag off, a null account is stored as an empty string, so getAccount never
        // returns null. With the flag on, the argument is kept as given.
        m_account = (Settings.bypassFlag || account != null) ? account : "";
        m_firm = (Settings.bypassFlag || firm != null) ? firm : "";
        m_origin = origin;
        m_layout = layout;
        m_stkOnly = stkOnly;
        m_acctOrGroup = acctOrGroup;
        m_pageId = pageId;
        m_detached = detached; 
        m_orderRef = orderRef; 
        m_namedDefault = namedDefault; 
        m_showOrders = showOrders; 
        m_completedSettings = completedSettings; 
        m_showAccountOnlyOrders = showAccountOnlyOrders;
        // With the flag off, a non-null name returns at once. A null name is swapped for a fixed
        // text before the check, and m_name itself stays null. Only with the flag on does
        // checkNotNull get the raw name.
        String checkedName = m_name;
        if (!Settings.bypassFlag)
        {
            if (checkedName != null)
            {
                return;
            }
            checkedName = "null name";
        }
        StringUtils.checkNotNull(checkedName);
    }
    

    
    void upgrade()
    {
        // Reads the flag once, so both version tests below see the same value.
        boolean bypassFlag = Settings.bypassFlag;
        if (!bypassFlag && m_version < 1) 
        {
            StringUtils.logMessage("Upgrading page " + m_name);
            m_showAllOrders = true;
        }
        
        // The threshold is 1 with the flag on and CURRENT_VERSION (4) with it off. For example,
        // with the flag off, data at version 2 whose m_showAllOrders is false ends up with
        // SHOW_PAGE_ORDERS.
        if (m_version < (bypassFlag ? 1 : CURRENT_VERSION)) 
        {
            m_showOrders = m_showAllOrders ? ShowOrderType.SHOW_ALL_ORDERS : ShowOrderType.SHOW_PAGE_ORDERS;
        }
        
        // Registered on every call, not just when migrating. When applied with the flag off and a
        // blank application font name, the callback clears m_firm.
        AppContext.getInstance().getSettings().addCleanupSettings(new ICleanupSettings() 
        {
            @Override public void apply()
            {
                String fontName = AppContext.getInstance().getFontName();
                if (!Settings.bypassFlag && MetricsPanel.isBlank(fontName)) m_firm = "";
            }
        });
        // Stamping the version makes a second upgrade() skip the migration above, though it still
        // registers another cleanup callback.
        m_version = CURRENT_VERSION;
    }

    private final static int CURRENT_VERSION = 4;


    public void log()
    {
        StringUtils.logMessage(toString());
    }

    @Override
    public String toString()
    {
        StringBuilder ret = new StringBuilder();

        // The labels do not all match the fields: m_account prints as m_clearingAccount,
        // m_acctOrGroup as m_account and m_completedSettings as m_completedFilter. m_orderRef,
        // m_namedDefault, m_showOrders and m_showAccountOnlyOrders are left out.
        ret.append("PageSetting: m_name [" + m_name + "] ");
        ret.append("m_clearingAccount [" + m_account + "] ");
        ret.append("m_firm [" + m_firm + "] ");
        ret.append("m_origin [" + m_origin + "] ");
        ret.append("m_layout [" + m_layout + "] ");
        ret.append("m_stkOnly [" + m_stkOnly + "] ");
        ret.append("m_detached [" + m_detached + "] ");
        ret.append("m_account [" + m_acctOrGroup + "] ");
        ret.append("m_pageId [" + m_pageId + "] ");
        ret.append("m_completedFilter [" + m_completedSettings + "] ");
        ret.append("m_version [" + m_version + "] ");

        return ret.toString();
    }
}
