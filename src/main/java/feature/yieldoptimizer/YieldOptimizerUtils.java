package feature.yieldoptimizer;

import java.util.ArrayList;
import java.util.Iterator;

import jclient.Contract2;
import jclient.MarketData;

/** The yield optimizer's rules: rates, share counts and the trades that close the positions. */
public class YieldOptimizerUtils
{
   /** The yearly rate of borrowing the contract's shares (its borrow rate); Double.MAX_VALUE without market data. */
   public static double getRate(Contract2 contract)
   {
      MarketData data = contract.getMarketData();
      return data == null ? Double.MAX_VALUE : data.getBorrowRate();
   }

   /** The contract whose shares a position holds: its base, or the contract itself when it has none. */
   public static Contract2 getBaseContract(Contract2 contract)
   {
      Contract2 base = contract.getBase();
      return base == null ? contract : base;
   }

   /** A size as a count of shares: its magnitude. */
   public static int toShares(int size)
   {
      return size < 0 ? -size : size;
   }

   /**
    * The shares to trade in the root so that the positions of both lists in the root's base add up
    * to none: positive to buy, negative to sell; Integer.MAX_VALUE when no list holds one.
    */
   public static int computeOptimum(Contract2 root, ArrayList primaryList, ArrayList secondaryList)
   {
      if (root == null)
         return Integer.MAX_VALUE;
      Contract2 base = getBaseContract(root);
      boolean found = false;
      int net = 0;
      ArrayList[] lists = { primaryList, secondaryList };
      for (int i = 0; i < lists.length; i++)
      {
         if (lists[i] == null)
            continue;
         for (Iterator it = lists[i].iterator(); it.hasNext();)
         {
            Contract2 position = (Contract2) it.next();
            if (getBaseContract(position).getConid() != base.getConid())
               continue;
            found = true;
            net += signedShares(position);
         }
      }
      return found ? -net : Integer.MAX_VALUE;
   }

   /** The leg's position in shares: negative when short, positive when long; Integer.MAX_VALUE for no leg or none held. */
   public static int computeLegOptimum(Contract2 leg)
   {
      if (leg == null || (!leg.isShortPosition() && !leg.isLongPosition()))
         return Integer.MAX_VALUE;
      return signedShares(leg);
   }

   private static int signedShares(Contract2 position)
   {
      int shares = toShares(position.getSize());
      return position.isShortPosition() ? -shares : shares;
   }
}
