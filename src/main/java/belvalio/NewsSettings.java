package belvalio;

import feature.rss.RssManager;

import java.util.List;

import jclient.AppContext;

import jfix.MenuEntry;

import jutils.StringUtils;
import jutils.UpdateListener;

import jxmlable.DontObfuscate;

/**
 * Wrapper for the news settings: RSS, Reuters and the news display options
 */
public class NewsSettings implements DontObfuscate {

   /**
    * RSS refresh interval
    */
   private RefreshInterval m_rssRefreshInterval;
   
   /**
    * Details of the arLink pattern
    */
   private ArLinkPattern   m_arLinkPattern;
   
   /**
    * Colors for rss table freshness
    */
   private RSSFreshnessColors m_rssColors;
   
   /**
    * Indicates if this account has been granted paid news, set initially based on 
    * current state of the paid service
    */
   private boolean m_hasPaidNewsSupport;
   
   /**
    * Can also be switched on by the paid-news listener in initDefaults().
    */
   private boolean m_reutersEnabled;
   
   /**
    * Set to true if Auto-logoff is used as midnight
    */
   private boolean m_useAutoLogoffAsMidnight;
   
   /**
    * Delay after which news will be automatically cycled on the news indicator
    */
   private NewsAlternationDelay m_newsAlternationDelay;
   
   /**
    * Determines whether news is shown (entire news feature), default = true
    */
   private boolean m_showNews = true;

   /**
    * Determines whether the news indicator is displayed, default = true
    */
   private boolean m_displayNewsIndicator = true;
   
   /**
    * Determines whether portfolio news is displayed, default = true
    */
   private boolean m_displayPortfolioNews = true;
   
   /**
    * Determines whether major news is displayed, default = true
    */
   private boolean m_displayMajorNews = true;
   
   
   public RefreshInterval getRssRefreshInterval() {
      return m_rssRefreshInterval;
   }

   public ArLinkPattern getArLinkPattern() {
      return m_arLinkPattern;
   }

   public RSSFreshnessColors getRssColors() {
      return m_rssColors;
   }
   
   public boolean isReutersEnabled() {
      return m_reutersEnabled;
   }
   
   public boolean isUseAutoLogoffAsMidnight() {
      return m_useAutoLogoffAsMidnight;
   }
   
   public NewsAlternationDelay getNewsAlternationDelay() {
      return m_newsAlternationDelay;
   }

   public boolean isShowNews() {
      return m_showNews;
   }

   public boolean isDisplayNewsIndicator() {
      return m_displayNewsIndicator;
   }

   public boolean isDisplayPortfolioNews() {
      return m_displayPortfolioNews;
   }

   public boolean isDisplayMajorNews() {
      return m_displayMajorNews;
   }

   public void setRssRefreshInterval(RefreshInterval interval) {
      m_rssRefreshInterval = interval;
   }

   public void setHasPaidNewsSupport(boolean hasPaid) {
      m_hasPaidNewsSupport = hasPaid;
   }

   public void setUseAutoLogoffAsMidnight(boolean useAutoLogoffAsMidnight) {
      m_useAutoLogoffAsMidnight = useAutoLogoffAsMidnight;
   }
   
   public void setNewsAlternationDelay(NewsAlternationDelay delay) {
      m_newsAlternationDelay = delay;
   }

   public void setShowNews(boolean showNews) {
      m_showNews = showNews;
   }

   public void setDisplayNewsIndicator(boolean displayNewsIndicator) {
      m_displayNewsIndicator = displayNewsIndicator;
   }

   public void setDisplayPortfolioNews(boolean displayPortfolioNews) {
      m_displayPortfolioNews = displayPortfolioNews;
   }

   public void setDisplayMajorNews(boolean displayMajorNews) {
      m_displayMajorNews = displayMajorNews;
   }

   /**
    * Fills only null fields, so values already loaded are kept. Each call still registers another
    * listener and calls e() again.
    */
   public void initDefaults() {
      if (m_arLinkPattern == null) {
         m_arLinkPattern = new ArLinkPattern();

         // User patterns are fetched only outside embedded and limited mode. The identities arrive
         // later through the callback.
         if (!getClient().isEmbedded() && !StringUtils.isLimitedMode()) {
            RssManager.getInstance().retrieveUserPatterns(
                  new RssUserPatternRetriever() {

                     public void userPatternsRetrieved(List<TwitterIdentity> identities) {
                        m_arLinkPattern.setIdentities(identities);
                     }
                  
                  }
            );
         }
      }
      
      if (m_rssRefreshInterval == null)
        m_rssRefreshInterval = RefreshInterval.RSS_DEFAULT_INTERVAL;
      
      if (m_rssColors == null) { // instantiate the settings
         m_rssColors = new RSSFreshnessColors();
      }
      
      // one-shot listener: syncs the paid news state, then unregisters itself
      getClient().addListener(new UpdateListener<MenuEntry>() {
         @Override
         public void onUpdate(MenuEntry msg) {
            // Reuters is switched on only when paid support goes from false to true. If support
            // was already granted, a user's earlier disable stays. The flag is always refreshed,
            // so losing support clears it but leaves Reuters enabled.
            if (!m_hasPaidNewsSupport) {
               boolean hasPaidReuters = getClient().getUserInfo().getUiOptions().isUiOptionR();
               if (hasPaidReuters) {
                  m_reutersEnabled = true; // paid news granted for the first time: enable Reuters
               }
               m_hasPaidNewsSupport = getClient().getUserInfo().getUiOptions().isUiOptionR();
            } else {
               m_hasPaidNewsSupport = getClient().getUserInfo().getUiOptions().isUiOptionR();
            }
            getClient().removeListener(this);
         }
      });
      // Must stay after the null check above, which guarantees m_rssColors exists.
      m_rssColors.e();
      // A stored setting without a delay gets the average default.
      if (m_newsAlternationDelay == null)
         m_newsAlternationDelay = NewsAlternationDelay.ALTERNATION_DELAY_DEFAULT;
   }

   private AppContext getClient() {
      return AppContext.getInstance();
   }

   /**
    * @return true if Reuters is enabled as news provider
    */
   public boolean isReutersActive() {
      return isReutersEnabled();
   }
   
   public void setReutersEnabled(boolean reutersEnabled) {
      m_reutersEnabled = reutersEnabled;
      // Disabling also disables the Reuters provider at once; enabling only sets the flag.
      if (!reutersEnabled) {
         getClient().getNewsManager().getReutersProvider().disable();
      }
   }

   public void setArLinkPattern(ArLinkPattern arLinkPattern) {
      m_arLinkPattern = arLinkPattern;
   }
}
