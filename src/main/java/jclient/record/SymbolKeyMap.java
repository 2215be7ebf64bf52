/*
 * Groups symbols under keys of the form routing key, '#', security type, '/', suffix, built from
 * either a contract or a query. A routing key starts as the normalized exchange, and only BEST can
 * have a route appended to it. Each value is an ArrayList of strings. addSymbol adds a symbol only
 * when it is absent, while addEmpty appends an empty entry on every call. merge combines another
 * map's lists into this one.
 */
package jclient.record;

import solleza.xml.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.Contract2;

import jfix.FixUtil;

/**
 * This map holds contract symbol lists as values; its keys are composed
 * of routing destination, security type and the map suffix.
 */
public class SymbolKeyMap extends HashMap {
    
    /** Separator between routing destination and security type */
    public static final char HASH_SEPARATOR = '#';
    
    /** Separator between security type and the map suffix */
    private static final char SLASH_SEPARATOR = '/';
    
    /** Primary exchange prefix for which no route is appended */
    private static final String DEFAULT_EXCHANGE = "US";
    
    /**
     * Placed after the slash in every key this map builds, so maps with different suffixes build
     * different keys for the same contract.
     */
    private final String suffix;
    
    public SymbolKeyMap(String suffix) {
        this.suffix = suffix;
    }
    
    /**
     * Merges the other map into this one. Returns true only if symbols
     * were added to lists already present in this map.
     */
    public boolean merge(SymbolKeyMap other) {
        // A key missing here takes the other map's list object itself, not a copy, so later
        // changes through either map affect both; such keys do not make the result true.
        boolean added = false;
        for (Iterator it = other.entrySet()
                .iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            List list = (List) get(entry.getKey());
            
            if (list == null) {
                put(entry.getKey(), entry.getValue());
                
                continue;
            }
            
            for (Iterator jt = ((List) 
                    entry.getValue()).iterator(); jt
                    .hasNext();) {
                
                String symbol = (String) jt.next();
                
                // Symbols already present are skipped; for example, merging [A, B] into [B] gives
                // [B, A] and returns true, while merging [B] into [B, A] returns false.
                if (!list.contains(symbol)) {
                    list.add(symbol);
                    added = true;
                }
            }
        }
        
        return added;
    }
    
    /**
     * Normalizes the contract's exchange. For BEST only, it may append '/' and one route,
     * depending on the route list and the primary exchange.
     */
    public static String routingKey(Contract2 contract) {
        
        String key = FixUtil.normalizeExchange(contract
                .getExchange());
        
        if (key.equals("BEST")) {
            
            // Plain BEST is kept when routes are null, when the primary exchange starts with US,
            // or when the only route is SMART; && binds tighter than ||, and the null test comes
            // first, so size is never called on null routes.
            if (contract.getRoutes() == null 
                    || (contract.getPrimaryExchange() != null 
                            && contract.getPrimaryExchange()
                            .startsWith("US"))
                    || contract.getRoutes().size() == 1
                        && ((String) contract.getRoutes()
                                .get(0)).equals("SMART")) {
                
                ; //do nothing
            } else if (contract.getRoutes().size() > 0
                    && ((String) contract.getRoutes()
                            .get(0)).equals("SMART")) {
                
                // Here the first of several routes is SMART, so the second route is used; for
                // example, routes [SMART, X] give BEST/X. A lone SMART was already handled above,
                // so get(1) exists.
                key = key + '/' 
                    + ((String) contract.getRoutes()
                            .get(1));
            } else if (contract.getRoutes().size() == 1) {
                // A single non-SMART route is appended, so [X] gives BEST/X; an empty list, or
                // several routes not led by SMART, leave plain BEST.
                key = key + '/' 
                    + ((String) contract.getRoutes()
                            .get(0));
            }
        }
        
        return key;
    }
    
    public void addSymbol(Contract2 contract) {
        
        // For example, routing key BEST/X, security type T and suffix s give the key BEST/X#T/s.
        String key = routingKey(contract)
                + HASH_SEPARATOR + contract.getSecType()
                    .toString() + SLASH_SEPARATOR 
                + suffix;
        List list = (List) get(key);
        
        if (list == null) {
            list = new ArrayList();
            put(key, list);
        }
        
        // The symbol is added only when absent, so each symbol appears once in a list, in the
        // order it was first added.
        if (!list.contains(contract.getSymbol())) {
            list.add(contract.getSymbol());
        }
    }

    /**
     * Registers the contract's key and adds an empty symbol entry to it.
     * 
     * @param contract
     */
    public void addEmpty(Contract2 contract) {
        
        String key = routingKey(contract)
                + HASH_SEPARATOR + contract.getSecType()
                    .toString() + SLASH_SEPARATOR 
                + suffix;
        List list = (List) get(key);
        
        if (list == null) {
            list = new ArrayList();
            put(key, list);
        }
        
        // Unlike addSymbol, there is no contains check, so every call appends one more empty
        // entry; two calls leave two entries.
        list.add("");
    }
    
    /**
     * Query version of routingKey: for BEST, a non-null route other than SMART is appended unless
     * the primary exchange starts with US.
     */
    public static String queryRoutingKey(Query query) {
        
        String key = FixUtil.normalizeExchange(query
                .getExchange());
        
        if (key.equals("BEST")) {
            
            String route = query.getPrimaryExchange();
            
            // route first holds the primary exchange and is then replaced by the query's route; a
            // null primary exchange also goes on to the route test.
            if (route == null || !route.startsWith("US")) {
                
                route = query.getRoute();
                
                if (route != null
                        && !route.equals("SMART")) {
                    
                    // For example, route X gives BEST/X, while a null route or SMART leaves plain
                    // BEST.
                    key = key + '/' 
                        + query.getRoute();
                }
            }
            
        }
        
        return key;
    }
    
    public void addSymbol(Query query) {
        
        // Uses the same key layout as the contract overload, with the routing key taken from
        // queryRoutingKey.
        String key = queryRoutingKey(query) 
                + HASH_SEPARATOR + query.getSecType()
                    .toString() + SLASH_SEPARATOR
                + suffix;
        List list = (List) get(key);
        
        if (list == null) {
            list = new ArrayList();
            put(key, list);
        }
        
        // The symbol is added only when it is not already in the list.
        if (!list.contains(query.getSymbol())) {
            list.add(query.getSymbol());
        }
    }
    
    /**
     * Registers the query's key and adds an empty symbol entry to it.
     * 
     * @param query
     */
    public void addEmpty(Query query) {
        
        String key = queryRoutingKey(query) 
                + HASH_SEPARATOR + query.getSecType()
                    .toString() + SLASH_SEPARATOR
                + suffix;
        List list = (List) get(key);
        
        if (list == null) {
            list = new ArrayList();
            put(key, list);
        }
        
        // Appended on every call without a contains check, as in the contract overload.
        list.add("");
    }
}
