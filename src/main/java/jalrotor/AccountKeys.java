package jalrotor;

/**
 * Names of the account values the feed sends: the per-currency values of a summary, in the order of
 * PortfolioModel.getValueForKey, and the rows of the margin table.
 */
public class AccountKeys {
    public static final String[] CURRENCY_KEYS = {
        "Currency", "CashBalance", "TotalCashBalance", "AccruedCash", "StockMarketValue",
        "OptionMarketValue", "FutureOptionValue", "FuturesPNL", "NetLiquidationByCurrency",
        "UnrealizedPnL", "RealizedPnL", "ExchangeRate", "AccountCode", "AccountOrGroup",
        "IssuerOptionValue", "MoneyMarketFundValue", "CorporateBondValue", "TBondValue",
        "TBillValue", "WarrantValue", "FundValue", "MutualFundValue", "CommodityValue",
        "Description", "DisplayCurrency"
    };

    public static final TitlePane[] MARGIN_KEYS = {
        new TitlePane("EquityWithLoanValue"),
        new TitlePane("InitMarginReq"),
        new TitlePane("MaintMarginReq"),
        new TitlePane("AvailableFunds"),
        new TitlePane("ExcessLiquidity")
    };

    /**
     * Position of a currency key, or -1 for a key that is not one.
     */
    public static int indexOf(String key) {
        for (int i = 0; i < CURRENCY_KEYS.length; i++) {
            if (CURRENCY_KEYS[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
