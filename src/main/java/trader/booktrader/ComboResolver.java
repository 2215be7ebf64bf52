/*
 * Resolves a combo contract once its contract-details request answers. The first returned detail
 * and the combo data of the owner's current order become a new Contract2. That contract is added
 * to the portfolio found for the order on the given exchange, bound to the owner, and passed to
 * BookTrader.addOrders. The resolver keeps the order it was created for, so an answer that arrives
 * after the owner has moved to another order is ignored.
 */
package trader.booktrader;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractDetailsCallback;
import jclient.RequestContext;

import jsecdef.ContractDetails;
import jsecdef.ContractDetailsResult;

import jutils.StringUtils;

import trader.common.Portfolio;

/**
 * Callback on a contract details request that resolves a combo contract
 * and adds it to the portfolio.
 */
class ComboResolver implements ContractDetailsCallback {
    final Contract2 order;

    final String exchange;

    final BookTrader owner;

    ComboResolver(BookTrader owner, Contract2 order, String exchange) {
        this.owner = owner;
        this.order = order;
        this.exchange = exchange;
    }

    public void process(ContractDetailsResult result, AppContext context, RequestContext request) {
        int flag = BookTrader.flag;
        // This is an identity check: when the owner's current order is no longer this one, the
        // result is dropped without logging.
        if (BookTrader.orderOf(this.owner) == this.order) {
            if (result.getDetails().size() > 0) {
                // Only the first detail is used; any further matches are ignored.
                Contract2 resolved = BookTrader.builderOf(this.owner).getContractFactory().createContract(
                        (ContractDetails) result.getDetails().get(0),
                        BookTrader.orderOf(this.owner).getComboData());
                Portfolio portfolio = BookTrader.portfolioOf(this.owner).find(this.order.portfolioKeyOn(this.exchange));
                Portfolio target = portfolio;
                if (flag == 0) {
                    if (target != null) {
                        target = portfolio;
                        target.add(resolved);
                        resolved.setOwner(BookTrader.ownerOf(this.owner));
                        BookTrader.addOrders(this.owner, new Contract2[]{resolved});
                    }
                } else {
                    target.add(resolved);
                    resolved.setOwner(BookTrader.ownerOf(this.owner));
                    BookTrader.addOrders(this.owner, new Contract2[]{resolved});
                }

                if (flag == 0 && target != null) {
                    return;
                }
            }

            // Reached when no details came back or no portfolio matches this exchange's key, so
            // the combo is not added.
            StringUtils.logError("Unable resolve combo ec conid:" + BookTrader.orderOf(this.owner).getConid() + " on exchange:" + this.exchange);
        }
    }
}
