/*
 * Files each contract of a loaded batch into the portfolio matching its portfolio key and gives it
 * the owner's owner. The whole batch then goes to BookTrader.addOrders.
 */
package trader.booktrader;

import jclient.Contract2;

import jsecdef.batch.ContractBatchListener;

import trader.common.Portfolio;

class OrderBatchHandler implements ContractBatchListener {
   final BookTrader owner;

   OrderBatchHandler(BookTrader owner) {
      this.owner = owner;
   }

   public void onContractsLoaded(Contract2[] contracts) {
      int flag = BookTrader.flag;
      Contract2[] batch = contracts;
      int length = batch.length;
      int index = 0;

      while (index < length) {
         Contract2 contract = batch[index];
         Portfolio portfolio = BookTrader.portfolioOf(this.owner).find(contract.portfolioKey());
         if (flag != 0) {
            return;
         }

         if (flag == 0) {
            // A contract with no matching portfolio is skipped here but still reaches addOrders
            // with the rest of the array.
            if (portfolio != null) {
               portfolio.add(contract);
               contract.setOwner(BookTrader.ownerOf(this.owner));
            }

            ++index;
         }

         if (flag != 0) {
            break;
         }
      }

      BookTrader.addOrders(this.owner, contracts);
   }
}
