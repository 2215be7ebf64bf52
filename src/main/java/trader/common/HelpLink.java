/*
 * A help action that carries one help topic key and opens that topic on request. The static
 * constants are shared, ready-made links, one for each window or feature. Most take a literal key,
 * and a few take a key from the HelpKeys registry. showHelp first rejects the DEFAULT instance and
 * any link whose key is null, logging a warning in each case. Otherwise it makes sure HelpManager
 * is marked logged in and then asks it to open the stored key.
 */
package trader.common;

import jhelp.HelpKeys;
import jhelp.HelpManager;
import jutils.StringUtils;
import obtator.trader.common.HelpAction;

public class HelpLink
    extends HelpAction
{
    /**
     * A default instance without a help URL.
     */
    public static final HelpLink DEFAULT = new HelpLink();


    /**
     * Each constant wraps a fixed topic key that showHelp later hands unchanged to
     * HelpManager.openTopic.
     */
    public static final HelpLink OPTION_TRADER =         new HelpLink("usersguidebook_specializedorderentry_optiontrader_htm");
    public static final HelpLink ROLLOVER_OPTIONS =      new HelpLink("usersguidebook_specializedorderentry_rolloveroptions_htm");
    public static final HelpLink WRITE_OPTIONS =         new HelpLink("usersguidebook_specializedorderentry_writeoptions_htm");
    public static final HelpLink CREATE_OPTION_SPREADS = new HelpLink("usersguidebook_specializedorderentry_create_option_spreads_in_spreadtrader_htm");
    public static final HelpLink BOOK_TRADER =           new HelpLink("usersguidebook_specializedorderentry_booktrader_htm");
    public static final HelpLink AGGREGATED_MARKET_DEPTH =   new HelpLink("usersguidebook_specializedorderentry_aggregated_market_depth_window_htm");
    public static final HelpLink ADD_TRADING_PAGE =      new HelpLink("usersguidebook_thetradingwindow_add_a_trading_page_htm");
    public static final HelpLink ADD_MARKET_DATA =       new HelpLink("usersguidebook_getstarted_add_market_data_htm");
    public static final HelpLink SEND_BASKET_ORDER =        new HelpLink("usersguidebook_specializedorderentry_send_a_basket_order_htm");
    public static final HelpLink CREATE_MARKET_SCANNER = new HelpLink("usersguidebook_technicalanalytics_create_a_market_scanner_htm");
    public static final HelpLink MANAGING_WORKSPACES =   new HelpLink("usersguidebook_configuretws_managing_workspaces_htm");
    public static final HelpLink PRICE_MOVEMENT_ALARMS= new HelpLink("usersguidebook_realtimeactivitymonitoring_set_price_movement_alarms_htm");
    public static final HelpLink CHARTS =                new HelpLink("usersguidebook_technicalanalytics_charts_htm");
    public static final HelpLink REAL_TIME_CHART =       new HelpLink("usersguidebook_technicalanalytics_create_a_real-time_chart_htm");
    public static final HelpLink CHART_INDICATORS =      new HelpLink("usersguidebook_technicalanalytics_chart_indicators_htm");
    public static final HelpLink INDEX_ARBITRAGE_METER = new HelpLink("usersguidebook_priceriskanalytics_index_arbitrage_meter_htm");
    public static final HelpLink EXERCISE_AN_OPTION =   new HelpLink("usersguidebook_exerciseandrollover_exercise_an_option_htm");
    public static final HelpLink TRADES_WINDOW =   new HelpLink("usersguidebook_realtimeactivitymonitoring_the_trades_window_htm");
    public static final HelpLink INTEGRATED_STOCK_WINDOW =   new HelpLink("usersguidebook_specializedorderentry_the_integrated_stock_window_isw_htm");
    public static final HelpLink ACCOUNT_WINDOW =   new HelpLink("usersguidebook_realtimeactivitymonitoring_the_account_window_htm");
    public static final HelpLink COMBINATION_ORDER =   new HelpLink("usersguidebook_specializedorderentry_create_a_combination_order_htm");
    public static final HelpLink ASSIGN_HOTKEYS =   new HelpLink("usersguidebook_configuretws_assign_hotkeys_htm");
    public static final HelpLink ALERTS_AND_NOTIFICATIONS =   new HelpLink("usersguidebook_realtimeactivitymonitoring_alerts_and_notifications_htm");
    /**
     * A separate instance with the same key as ALERTS_AND_NOTIFICATIONS, so it opens the same
     * topic; an identity comparison still tells the two apart.
     */
    public static final HelpLink ALERTS_AND_NOTIFICATIONS_COPY =   new HelpLink("usersguidebook_realtimeactivitymonitoring_alerts_and_notifications_htm");
    public static final HelpLink REBALANCE_WINDOW =   new HelpLink("usersguidebook_realtimeactivitymonitoring_the_rebalance_window_htm");
    public static final HelpLink INTRO_TO_OPTION_ANALYTICS =   new HelpLink("usersguidebook_priceriskanalytics_intro_to_option_analytics_htm");
    public static final HelpLink INTRO_TO_MODEL_NAVIGATOR =   new HelpLink("usersguidebook_priceriskanalytics_intro_to_model_navigator_htm");
    /**
     * ADD_MARKET_DATA_2 through ADD_MARKET_DATA_8 are distinct objects carrying the same key as
     * ADD_MARKET_DATA, so every one of them opens the same topic.
     */
    public static final HelpLink ADD_MARKET_DATA_2 =       new HelpLink("usersguidebook_getstarted_add_market_data_htm");
    public static final HelpLink ADD_MARKET_DATA_3 =       new HelpLink("usersguidebook_getstarted_add_market_data_htm");
    public static final HelpLink ADD_MARKET_DATA_4 =       new HelpLink("usersguidebook_getstarted_add_market_data_htm");
    public static final HelpLink ADD_MARKET_DATA_5 =       new HelpLink("usersguidebook_getstarted_add_market_data_htm");
    public static final HelpLink ADD_MARKET_DATA_6 =       new HelpLink("usersguidebook_getstarted_add_market_data_htm");
    public static final HelpLink CONFIGURE_NEWS_FEEDS =   new HelpLink("usersguidebook_configuretws_configure_news_feeds_htm");
    public static final HelpLink ADD_MARKET_DATA_7 =       new HelpLink("usersguidebook_getstarted_add_market_data_htm");
    public static final HelpLink TWS_BLOTTER =   new HelpLink("usersguidebook_specializedorderentry_tws_blotter_htm");
    public static final HelpLink ADD_MARKET_DATA_8 =       new HelpLink("usersguidebook_getstarted_add_market_data_htm");


    public static final HelpLink OPTION_PORTFOLIO =        new HelpLink("usersguidebook_algos_option_portfolio_htm");
    public static final HelpLink TWS_WINDOW_GROUPS = new HelpLink("usersguidebook_thetradingwindow_create_tws_window_groups_htm");
    
    // the following keys are taken from the help key registry
    public static final HelpLink FIRST_REGISTERED_TOPIC = new HelpLink(HelpKeys.FIRST_REGISTERED_TOPIC.getKey());
    public static final HelpLink SECOND_REGISTERED_TOPIC = new HelpLink(HelpKeys.SECOND_REGISTERED_TOPIC.getKey());
    public static final HelpLink ACCUMULATE_DISTRIBUTE =        new HelpLink("usersguidebook_algos_accumulate_distribute_htm");
    public static final HelpLink THIRD_REGISTERED_TOPIC = new HelpLink(HelpKeys.THIRD_REGISTERED_TOPIC.getKey());
    public static final HelpLink FOURTH_REGISTERED_TOPIC = new HelpLink(HelpKeys.FOURTH_REGISTERED_TOPIC.getKey());
    public static final HelpLink FIFTH_REGISTERED_TOPIC = new HelpLink(HelpKeys.FIFTH_REGISTERED_TOPIC.getKey());
    /**
     * QUOTE_MATRIX and HELP_TOPIC_N use short keys without the usersguidebook prefix that the
     * literal keys above share.
     */
    public static final HelpLink QUOTE_MATRIX = new HelpLink("quote_matrix");
    public static final HelpLink HELP_TOPIC_N = new HelpLink("help_topic_n");
    
    /**
     * The topic key opened by showHelp; a null value means there is no topic, and showHelp then
     * only logs a warning.
     */
    private String helpUrl;

    public String getHelpUrl()
    {
        return helpUrl;
    }
    /**
     * Replaces the key in place with no check; because the constants are shared singletons,
     * calling this on one of them changes the topic for every code path that uses it.
     */
    public void setHelpUrl(String helpUrl)
    {
        this.helpUrl = helpUrl;
    }

    protected HelpLink()
    {
        // Creates a link with a null key; this is how DEFAULT is built.
        this(null);
    }
    
    protected HelpLink(String helpUrl)
    {
        // Stores the key as given, including null; an empty or unknown key is not caught here and
        // reaches openTopic unchanged.
        this.helpUrl = helpUrl;
    }

    @Override
    public void showHelp()
    {
        // An identity check, so only the exact DEFAULT instance takes this branch; another link
        // with a null key falls through to the null-key warning instead.
        if (this == DEFAULT)
        {
            StringUtils.warn("help button should not be visible if help url is not available");
            return;
        }
        // Reached for any non-DEFAULT link built with the no-argument constructor or cleared
        // through setHelpUrl(null).
        if (helpUrl == null)
        {
            StringUtils.warn("link is not available for ["+this+"]");
            return;
        }

        // The login flag is read once and set to true only when it is false, so openTopic always
        // runs with the manager marked logged in.
        boolean loggedIn = HelpManager.getInstance().isLoggedIn();

        if (!loggedIn)
        {
            HelpManager.getInstance().setLoggedIn(true);
        }
        // Runs after the login step, which means the manager already reports logged in when the
        // topic is requested.
        HelpManager.getInstance().openTopic(helpUrl);
    }

    /** Opens this help topic. */
    public void activate()
    {
        // Delegates to the inherited open() rather than calling showHelp directly.
        open();
    }
}
