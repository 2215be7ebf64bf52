/*
 * Defines a fixed set of news alternation delays, each a millisecond count with a display name,
 * shared as three constants. Equality and hashing use only the delay. Deserialization maps a delay
 * back to the matching shared constant and falls back to the average one.
 */
package belvalio;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.tag.TagConstants;

public class NewsAlternationDelay implements DontObfuscate {

   /**
    * Slow alternation delay (15 seconds)
    */
   private static final NewsAlternationDelay ALTERNATION_DELAY_SLOW = new NewsAlternationDelay(15000, TagConstants.NEWS_DELAY_SLOW.getText());

   /**
    * Average alternation delay (10 seconds)
    */
   private static final NewsAlternationDelay ALTERNATION_DELAY_AVERAGE = new NewsAlternationDelay(10000, TagConstants.NEWS_DELAY_AVERAGE.getText());
   
   /**
    * Fast alternation delay (4 seconds)
    */
   private static final NewsAlternationDelay ALTERNATION_DELAY_FAST = new NewsAlternationDelay(4000, TagConstants.NEWS_DELAY_FAST.getText());
   
   /**
    * Default alternation delay (average)
    */
   public static final NewsAlternationDelay ALTERNATION_DELAY_DEFAULT = ALTERNATION_DELAY_AVERAGE;
   
   private static final long serialVersionUID = 1L;
   
   public static final NewsAlternationDelay[] ALL_DELAYS = { ALTERNATION_DELAY_SLOW, ALTERNATION_DELAY_AVERAGE, ALTERNATION_DELAY_FAST };

   private int m_delay;
   
   /**
    * This field is transient, so a deserialized copy has no name until readResolve swaps in the
    * named constant.
    */
   private transient String m_name;
   
   public int getDelay() {
      return m_delay;  // delay in ms
   }
   
   public int getDelaySeconds() {
      // Integer division drops any remainder, so 4000 gives 4.
      return m_delay / 1000;  // delay in seconds
   }

   private NewsAlternationDelay() {}
   
   private NewsAlternationDelay(int delay, String name) {
      m_delay = delay;
      m_name = name;
   }

   @Override
   public String toString() {
      return m_name;
   }
   
   @Override
   public int hashCode() {
      return m_delay;
   }
   
   @Override
   public boolean equals(Object obj) {
      return this == obj || obj instanceof NewsAlternationDelay 
            && ((NewsAlternationDelay)obj).m_delay == m_delay;
   }
   
   public Object readResolve() throws ObjectStreamException {
      
      try {
         // A linear search over ALL_DELAYS by delay value. A stream value of 10000 returns the
         // average constant itself, so every result is one of the shared instances.
         for (int i=0; i < ALL_DELAYS.length; i++) {
            if (ALL_DELAYS[i].m_delay == m_delay) {
               return ALL_DELAYS[i];
            }
         }
         // An unknown delay, such as 7000, is logged and replaced by the default instead of
         // failing.
         StringUtils.logWarning("failed to resolve delay [" + m_delay + "], using default");
         return ALTERNATION_DELAY_DEFAULT;

      } catch (Exception e) {
         throw new InvalidObjectException("Failed to resolve the object");
      }
   }
}
