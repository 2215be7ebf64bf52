package jalrotor;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.Map;

import jutils.StringUtils;

/**
 * The values of one currency of an account as the feed sends them, kept as text by key (see
 * AccountKeys.CURRENCY_KEYS). The BASE summary holds the totals in the base currency.
 */
public class AccountSummary implements Cloneable {
    public static final String BASE = "BASE";

    private AccountSpec accountSpec;
    private final String currency;
    private Map values = new HashMap();
    private int id = Integer.MAX_VALUE;
    private int count = 1;

    public AccountSummary(AccountSpec accountSpec, String currency) {
        this.accountSpec = accountSpec;
        this.currency = currency;
    }

    /**
     * Stores a value received for the key.
     */
    public void setValue(String key, String value) {
        values.put(key, value);
    }

    private String text(String key) {
        return (String) values.get(key);
    }

    private double number(String key) {
        String v = text(key);
        return StringUtils.isEmpty(v) ? Double.MAX_VALUE : jutils.NumberUtils.parseDouble(v);
    }

    public Map getData() {
        return values;
    }

    public AccountSpec getAccountSpec() {
        return accountSpec;
    }

    public void setAccountSpec(AccountSpec accountSpec) {
        this.accountSpec = accountSpec;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isBase() {
        return BASE.equals(currency);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The currency key, which the model records as its last received key.
     */
    public String getLastKey() {
        return currency;
    }

    /**
     * How many sub accounts share the account this summary was copied from.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * A summary of several accounts together.
     */
    public boolean isAggregate() {
        return count > 1;
    }

    /**
     * The caption an aggregate row shows instead of its currency: the account it stands for.
     */
    public String getLabel() {
        return isAggregate() && accountSpec != null ? accountSpec.getDisplayName() : null;
    }

    public AccountSummary copy() {
        try {
            AccountSummary c = (AccountSummary) super.clone();
            c.values = new HashMap(values);
            return c;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public double getCashBalance() {
        return number("CashBalance");
    }

    /**
     * A cash balance typed in by the user.
     */
    public void setCashBalance(double cashBalance) {
        values.put("CashBalance", StringUtils.formatNumber(cashBalance));
    }

    /**
     * Whether the row holds a balance still to be closed into the base currency (the market value
     * table offers to close all non-base currencies while a row does).
     */
    public boolean hasPendingValue() {
        return isClosable();
    }

    /**
     * A currency other than BASE and the base currency itself (at a rate of 1) with a cash balance
     * can be closed into the base currency.
     */
    public boolean isClosable() {
        return !isBase() && !isSettlement() && StringUtils.isNotEmpty(currency) && StringUtils.isValid(getCashBalance()) && !StringUtils.isZero(getCashBalance());
    }

    public double getExchangeRate() {
        return number("ExchangeRate");
    }

    /**
     * The currency the account settles in trades at a rate of 1 to the base.
     */
    public boolean isSettlement() {
        return !isBase() && getExchangeRate() == 1.0;
    }

    /**
     * Net liquidation of this currency.
     */
    public double getValue() {
        return number("NetLiquidationByCurrency");
    }

    public String getTotalCashBalance() {
        return text("TotalCashBalance");
    }

    public String getAccruedCash() {
        return text("AccruedCash");
    }

    public String getStockMarketValue() {
        return text("StockMarketValue");
    }

    public String getOptionMarketValue() {
        return text("OptionMarketValue");
    }

    public String getFutureOptionValue() {
        return text("FutureOptionValue");
    }

    public String getFuturesPnl() {
        return text("FuturesPNL");
    }

    public String getNetLiquidation() {
        return text("NetLiquidationByCurrency");
    }

    public String getUnrealizedPnl() {
        return text("UnrealizedPnL");
    }

    public String getRealizedPnl() {
        return text("RealizedPnL");
    }

    public String getIssuerOptionValue() {
        return text("IssuerOptionValue");
    }

    public String getMoneyMarketValue() {
        return text("MoneyMarketFundValue");
    }

    public String getCorporateBondValue() {
        return text("CorporateBondValue");
    }

    public String getTBondValue() {
        return text("TBondValue");
    }

    public String getTBillValue() {
        return text("TBillValue");
    }

    public String getWarrantValue() {
        return text("WarrantValue");
    }

    public String getFundValue() {
        return text("FundValue");
    }

    public String getMutualFundValue() {
        return text("MutualFundValue");
    }

    public String getCommodityValue() {
        return text("CommodityValue");
    }

    public String getNetDividend() {
        return text("NetDividend");
    }

    public String getDescription() {
        return text("Description");
    }

    public String getDisplayCurrency() {
        return text("DisplayCurrency");
    }

    /**
     * One line of the market value export: currency and every currency value, comma separated;
     * with justPortfolio only the currency and its cash and market values.
     */
    public String toExportLine(boolean justPortfolio) {
        StringBuffer sb = new StringBuffer(currency == null ? "" : currency);
        int last = justPortfolio ? 11 : AccountKeys.CURRENCY_KEYS.length - 1;
        for (int i = 1; i <= last; i++) {
            String v = text(AccountKeys.CURRENCY_KEYS[i]);
            sb.append(',').append(v == null ? "" : v);
        }
        return sb.toString();
    }

    public String toString() {
        return accountSpec + " " + currency + " " + values;
    }
}
