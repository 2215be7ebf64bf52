/*
 * Keeps the contract ids of a page's news tab and rebuilds that tab when the page loads.
 * setTabable turns the tab's contract references into id and exchange pairs. load adds a new tab
 * at once, then fills in its contracts when the asynchronous contract request answers.
 */
package belvalio;

import feature.disaster.NewsContent;
import feature.rss.tabable.NewsTab;

import java.util.Arrays;
import java.util.HashSet;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractRef;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import trader.common.ChainTableHolder;
import trader.common.data.SecurityAcceptor;
import trader.tab.TabIndexStrategy;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * This holds the {@link NewsTab} information of a page
 */
public class NewsPageContent extends AbstractContent implements NewsContent {
   
   private ArConidExchangePair m_pairs;
   
   @Override
   public void load(AppContext ctxt, TradingTab page) {
      // Nothing is added when news is disabled or when no pairs were stored.
      if (isEmpty()) return;
      final NewsTab newsTab = new NewsTab(this, new HashSet<Contract2>());
      page.addPage(newsTab, TabIndexStrategy.DEFAULT);
      ChainTableHolder.requestContracts(m_pairs, false, new SecurityAcceptor() {
         public void accept(final Contract2[] contracts) {
            // The answer is handed to the tab through runLater instead of being set directly on
            // the callback's thread.
            AppContext.getInstance().runLater(new Runnable() {
               public void run() {
                  HashSet<Contract2> set = new HashSet<Contract2>(Arrays.asList(contracts));
                  newsTab.setContracts(set);
               }
            });
         }
      });
   }

   @Override
   public void setTabable(TabItem tabable) {
      m_pairs = toPairs(((NewsTab)tabable).getContractRefs());
   }

   private static ArConidExchangePair toPairs(ContractRef[] refs) {
      ArConidExchangePair pairs = new ArConidExchangePair(refs.length);
      for (ContractRef ref : refs) {
         // Only the id is taken from each reference, and every pair gets the same fixed exchange
         // text.
         pairs.add(new ConidExchangePair(ref.getConid(), "ANYEXCH"));
      }
      return pairs;
   }
   
   @Override
   public void clear() {
      m_pairs = null;
   }

   @Override
   public boolean isEmpty() {
      return AppContext.getInstance().isNewsDisabled() 
            || (m_pairs == null ? true : (m_pairs.size() == 0));
   }
   
   @Override
   public String toString() {
      return "NewsPageContent: m_pairs [" + m_pairs + "] " + super.toString();
   }
}
