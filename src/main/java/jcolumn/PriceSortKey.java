/*
 * Sort key that gives a row's current price, with Double.MAX_VALUE as the fallback when no usable
 * price exists. Rows without a contract or without a price get that fallback. Rebalance contracts
 * on a RebalanceRow return the provider's rebalance price at once. Other prices are converted
 * through the contract's market info when it needs conversion.
 */
package jcolumn;

import feature.market.ConvertingMarketInfo;
import feature.market.MarketInfo;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.DoubleSortKey;

import jfix.OrderType;

import trader.rebalance.portfolio.RebalanceRow;

import util.NumberUtils;

class PriceSortKey extends DoubleSortKey {
    @Override
    public double getSortValue(RowContext row) {
        int flowFlag = Column.flowFlag;
        double value = Double.MAX_VALUE;
        Contract2 contract = row.contract();
        Contract2 current = contract;
        if(flowFlag == 0) {
            if(current == null) {
                return value;
            }

            current = contract;
        }

        RowContext source;
        priceLookup: {
            boolean hasPrice;
            priceCheck: {
                // A rebalance contract on a row that is not a RebalanceRow falls through to the
                // normal hasPrice check.
                if(current.type() == OrderType.REBALANCE) {
                    hasPrice = row instanceof RebalanceRow;
                    if(flowFlag != 0) {
                        break priceCheck;
                    }

                    if(hasPrice) {
                        value = contract.provider().rebalancePrices().rebalancePrice(contract);
                        if(flowFlag == 0) {
                            return value;
                        }
                    }
                }

                source = row;
                if(flowFlag != 0) {
                    break priceLookup;
                }

                hasPrice = source.hasPrice();
            }

            if(!hasPrice) {
                return value;
            }

            source = row;
        }

        double price = source.priceSource().currentPrice(row);
        double checked = price;
        if(flowFlag == 0) {
            // A price rejected by NumberUtils.isNonZeroNumber becomes Double.MAX_VALUE, so it
            // sorts with the rows that have no price.
            checked = NumberUtils.isNonZeroNumber(checked) ? price : Double.MAX_VALUE;
        }

        value = checked;
        MarketInfo market = contract.marketInfo();
        if(flowFlag == 0) {
            if(!market.options().needsConversion()) {
                return value;
            }

            market = contract.marketInfo();
        }

        // The cast requires any market that needs conversion to be a ConvertingMarketInfo.
        value = ((ConvertingMarketInfo)market).convert(value);
        return value;
    }
}
