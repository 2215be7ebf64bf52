/*
 * Parses a route string into a list of route entries and answers lookups on it. Entries are split
 * by ';', and each has up to four '/'-separated parts, taken in order as exchange, route, primary
 * flag and secondary flag; missing trailing parts stay unset on the entry. Exchange names are
 * decoded and then normalized so IBCX is stored as SMART, and routeExchange maps SMART with route
 * USD back to IBCX. Lookups scan the entries in order, and getExchanges builds a display list once
 * and caches it.
 */
package jfix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import jutils.StringUtils;

public class ExchangeRouteTable {
   /**
    * A null string gives an empty table, so every lookup returns null or false.
    */
   public ExchangeRouteTable(String exchangeRouteString) {
      entries_ = new ArrayList();
      if (exchangeRouteString != null) {
         String exchange;
         String routeStr;
         String primaryFlag;
         String secondaryFlag;
         StringTokenizer exchRouteTokens = new StringTokenizer(exchangeRouteString, ";");
         while (exchRouteTokens.hasMoreTokens()) {
            RouteEntry entry = new RouteEntry();
            String exchRouteStr = exchRouteTokens.nextToken();
            // StringTokenizer skips empty tokens, so in "X//1" the 1 becomes the route, not the
            // primary flag.
            StringTokenizer partsTokens = new StringTokenizer(exchRouteStr, "/");
            if (partsTokens.hasMoreTokens()) {
               exchange = partsTokens.nextToken();
               exchange = FixUtil.decodeExchange(exchange);
               exchange = normalizeExchange(exchange);
               entry.setExchange(exchange);
            }
            if (partsTokens.hasMoreTokens()) {
               routeStr = partsTokens.nextToken();
               entry.setRoute(routeStr);
            }
            if (partsTokens.hasMoreTokens()) {
               primaryFlag = partsTokens.nextToken();
               entry.setPrimary(primaryFlag);
            }
            if (partsTokens.hasMoreTokens()) {
               secondaryFlag = partsTokens.nextToken();
               entry.setSecondary(secondaryFlag);
            }
            entries_.add(entry);
         }
      }

   }

   /**
    * Linear scan with an exact name match: the first matching entry wins, and null means none.
    * Callers holding raw names should use find, which normalizes first.
    */
   public RouteEntry findEntry(String exchange) {
      for (int i = 0; i < entries_.size(); ++i) {
         RouteEntry entry = (RouteEntry)entries_.get(i);
         if (StringUtils.areEqual(entry.getExchange(), exchange)) {
            return entry;
         }
      }

      return null;
   }

   public static String normalizeExchange(String exchange) {
      if (exchange != null && exchange.equals("IBCX")) {
         exchange = "SMART";
      }

      return exchange;
   }

   public static String routeExchange(String exchange, String route) {
      if (exchange != null && route != null && exchange.equals("SMART") && route.equals("USD")) {
         exchange = "IBCX";
      }

      return exchange;
   }

   public String[] getExchanges() {
      // Built on the first call and reused afterwards; the entry list only changes during
      // construction, so the cache stays valid.
      if (exchanges_ == null) {
         List exchanges = new ArrayList(entries_.size());
         // SMART, ISE and GLOBEX always lead, in this fixed order, even when no entry names them.
         exchanges.add("SMART");
         exchanges.add("ISE");
         exchanges.add("GLOBEX");
         Vector otherExchanges = new Vector();

         for(int i = 0; i < entries_.size(); ++i) {
            RouteEntry entry = (RouteEntry)entries_.get(i);
            String exchange = normalizeExchange(entry.getExchange());
            // IBSX and MIBSX are left out, as are names already listed. Example: entries ARCA,
            // CBOE, ISE and IBSX give SMART, ISE, GLOBEX, ARCA, CBOE.
            if (exchange != null && !exchange.equals("IBSX") && !exchange.equals("MIBSX") && !exchanges.contains(exchange) && !otherExchanges.contains(exchange)) {
               otherExchanges.add(exchange);
            }
         }

         Collections.sort(otherExchanges);
         exchanges.addAll(otherExchanges);
         exchanges_ = (String[])exchanges.toArray(new String[exchanges.size()]);
      }

      return exchanges_;
   }

   /**
    * Each flag check returns false when the exchange has no entry and otherwise asks the entry.
    * The named variants pass fixed indexes to testFlag, while this one passes the caller's number
    * to hasFlag.
    */
   public boolean isFlagSet(String exchange, int flagNumber) {
      RouteEntry entry = findEntry(exchange);
      if (entry == null) {
         return false;
      } else {
         return entry.hasFlag(flagNumber);
      }
   }

   public boolean isFlagTwoSet(String exchange) {
      RouteEntry entry = findEntry(exchange);
      if (entry == null) {
         return false;
      } else {
         return entry.testFlag(2);
      }
   }

   public boolean isFlagZeroSet(String exchange) {
      RouteEntry entry = findEntry(exchange);
      if (entry == null) {
         return false;
      } else {
         return entry.testFlag(0);
      }
   }

   public boolean isFlagSevenSet(String exchange) {
      RouteEntry entry = findEntry(exchange);
      if (entry == null) {
         return false;
      } else {
         return entry.testFlag(7);
      }
   }

   public boolean isFlagSixSet(String exchange) {
      RouteEntry entry = findEntry(exchange);
      if (entry == null) {
         return false;
      } else {
         return entry.testFlag(6);
      }
   }

   private final List entries_;
   private String[] exchanges_;

   /** The entry of the exchange, null when there is none. */
   public RouteEntry find(String exchange) {
      return findEntry(normalizeExchange(exchange));
   }

   /** Writes each entry to the log, one a line. */
   public void print(obtator.jutils.Logger logger) {
      logger.log("Route table: " + entries_.size() + " entries");
      for (int i = 0; i < entries_.size(); ++i) {
         RouteEntry entry = (RouteEntry)entries_.get(i);
         logger.log(entry.getExchange() + "/" + entry.getRoute() + "/" + entry.getPrimary() + "/" + entry.getSecondary());
      }
   }
}
