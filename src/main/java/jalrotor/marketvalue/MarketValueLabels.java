/*
 * Turns the BASE pseudo-account into display text: a column title built from the translated Total
 * and the profile's base name, or the base name itself. Any other account name passes through
 * unchanged.
 */
package jalrotor.marketvalue;

import jclient.AppContext;

import ji18n.Language;

public class MarketValueLabels {


    /**
     * Labels used when the BASE row is displayed.
     */
    private static final String totalLabel = Language.translate("Total");
    /**
     * Fallback title used when the profile gives no base name; both parts are translated once, at
     * class load.
     */
    private static final String baseTotalLabel = totalLabel + " (" + Language.translate("in_Base") + ")";

    public static String baseColumnTitle(String accountName) {
        int guard = MarketValueColumn.guard;
        String base = AppContext.getInstance().getProfile().getBaseName();
        if (guard != 0)
            return "BASE";
        if ("BASE".equals(accountName)) {
            // With base name X the title reads "Total (in X)", and only Total is translated.
            if (base != null)
                return totalLabel + " (in " + base + ")";
            return baseTotalLabel;
        }
        return accountName;
    }

    public static String resolveBaseAccount(String account) {
        if (MarketValueColumn.guard != 0)
            return "BASE";
        if ("BASE".equals(account)) {
            String base = AppContext.getInstance().getProfile().getBaseName();
            if (base != null)
                return base;
        }
        return account;
    }

}
