package jfix;

/**
 * One entry of the exchange route table: the exchange, its route and two flag strings, where
 * flag n is set when character n of the primary flags is '1'.
 */
public class RouteEntry {
    private String exchange;
    private String route;
    private String primary = "";
    private String secondary = "";
    private String marketDataPermissions;
    private String comboMarketDataPermissions;

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public void setMarketDataPermissions(String permissions) {
        this.marketDataPermissions = permissions;
    }

    public void setComboMarketDataPermissions(String permissions) {
        this.comboMarketDataPermissions = permissions;
    }

    public boolean testFlag(int n) {
        return n >= 0 && n < primary.length() && primary.charAt(n) == '1';
    }

    public boolean hasFlag(int n) {
        return testFlag(n);
    }
}
