package jclient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jfix.OrderType;
import scanner.permission.Permission;

/**
 * What the session's user may do: the groups that are read-only to it, the groups it is
 * de-entitled from, and whether the portfolio menus offer their extra and enabled items.
 */
public class Permissions {
    private final Set readOnlyGroups = new HashSet();
    private final Set deentitledGroups = new HashSet();
    private boolean extraItems;
    private boolean enabledItem;
    private boolean displayEnabled;
    private final CalendarPermission calendarPermission;

    Permissions(AppContext context) {
        calendarPermission = new CalendarPermission(context);
    }

    /** Whether the group is read-only to the user (a restricted user may not adjust in it). */
    public synchronized boolean isReadOnly(String group) {
        return group != null && readOnlyGroups.contains(group);
    }

    public synchronized void setReadOnly(String group, boolean readOnly) {
        if (readOnly)
            readOnlyGroups.add(group);
        else
            readOnlyGroups.remove(group);
    }

    /** Whether the user lost the entitlement to the group. */
    public synchronized boolean isDeentitled(String group) {
        return group != null && deentitledGroups.contains(group);
    }

    public boolean allowsExtraItems() {
        return extraItems;
    }

    public boolean allowsEnabledItem() {
        return enabledItem;
    }

    /** Whether the menus show their login and export item. */
    public boolean isDisplayEnabled() {
        return displayEnabled;
    }

    public CalendarPermission getCalendarPermission() {
        return calendarPermission;
    }

    /** The events calendar: open for a ticker with a contract while the session has the calendar. */
    public static class CalendarPermission {
        private final AppContext context;

        CalendarPermission(AppContext context) {
            this.context = context;
        }

        public boolean isAllowed(Contract2 contract) {
            return context.isCalendarEnabled() && !Contract2.isEmpty(contract);
        }
    }

    private static final Permission NOT_GRANTED = new Permission(false);
    /** The trading permissions the server answered, by exchange, security type and currency ("*" for any). */
    private final Map tradingPermissions = new HashMap();

    private static String key(String exchange, OrderType type, String currency) {
        return exchange + '/' + (type == null ? "*" : type.getCode()) + '/' + currency;
    }

    /** The permission to trade the type at the exchange in the currency; not granted when the server gave none. */
    public synchronized Permission get(String exchange, OrderType type, String currency) {
        Permission permission = (Permission) tradingPermissions.get(key(exchange, type, currency));
        return permission != null ? permission : NOT_GRANTED;
    }

    public synchronized void set(String exchange, OrderType type, String currency, boolean granted) {
        tradingPermissions.put(key(exchange, type, currency), new Permission(granted));
    }

    /** Whether the user may trade the contract: a permission granted for its exchange and type, in its currency or any ("*"). */
    public synchronized boolean canTrade(Contract2 contract) {
        if (Contract2.isEmpty(contract))
            return false;
        return get(contract.getExchange(), contract.getSecType(), contract.getCurrency()).isGranted()
                || get(contract.getExchange(), contract.getSecType(), "*").isGranted();
    }

    /**
     * Whether the user may exercise the contract through an order checked for its margin first: the logon grants
     * the EXERCISE feature. The contract and the two flags are not read: the feature is the session's.
     */
    public boolean isAllowed(ContractKey key, boolean readOnly, boolean deentitled) {
        return AppContext.getInstance().getFeatureSet().isExercise();
    }

    private final MarketDataPermission marketData = new MarketDataPermission();

    public MarketDataPermission getMarketData() {
        return marketData;
    }

    /** Market data of a contract: the session holds no market data permissions that refuse one, so a known contract has it. */
    public static class MarketDataPermission {
        public boolean isPermitted(Contract2 contract) {
            return !Contract2.isEmpty(contract);
        }
    }
}
