/*
 * Ordered list of exchange entries built from semicolon-separated configuration and queried by
 * exchange and currency. Every lookup treats SMART and BEST as the same exchange, so a SMART
 * contract matches a BEST entry and the other way round. filterByRoute builds a new list of the
 * entries usable for the given routes and order type. copy makes a shallow copy through
 * ArrayList.clone.
 */
package trader.common.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import jclient.Contract2;

import jalrorio.ComboTypeRules;

import jfix.OrderType;

import jsecdef.SecDef;

import jutils.StringUtils;

/**
 * Raw ArrayList whose elements must be ExchangeEntry instances, because the methods cast each
 * element to that type.
 */
public class ContractList extends ArrayList
{
	public ContractList() {
	}
	
    /**
     * A null config is treated as empty and gives an empty list. Tokens that parse to null and
     * disabled entries are skipped. If any kept entry counts as ISE, LEAD_ENTRY is inserted at
     * index 0; for example, two kept entries, one of them ISE, become LEAD_ENTRY followed by those
     * two.
     */
    public ContractList( String exchosConfig)
    {
        if ( exchosConfig == null) {
			exchosConfig = ""; // not null
		}
        
        StringTokenizer tok = new StringTokenizer(exchosConfig, ";");
        
        while ( tok.hasMoreTokens()) {
            ExchangeEntry currencyMapping = ExchangeEntry.parse( tok.nextToken());
            
            if ( currencyMapping != null && !currencyMapping.isDisabled()) {
                add( currencyMapping);
			}
        }
        
        if ( hasIse()) {
			add( 0, ExchangeEntry.LEAD_ENTRY);
		}
    }

    /**
     * Every token becomes an entry sharing the same routeConfig, with no disabled check and no
     * lead entry. Unlike the one-argument form, exchangeConfig is not replaced when null.
     */
    public ContractList( String exchangeConfig, String routeConfig)
    {
        StringTokenizer tok = new StringTokenizer( exchangeConfig, ";");
		while ( tok.hasMoreTokens())
		{
		    add( new ExchangeEntry( tok.nextToken(), routeConfig));
		}
    }

	public boolean matchesSecurity( Contract2 security) {
		return matches( security.getExchange(), security.getCurrency());
	}
	
	public boolean matchesDef( SecDef secDef) {
		return matches( secDef.getExchange(), secDef.getCurrency());
	}
	
	/**
	 * Returns on the first entry whose exchange matches and whose currency equals the second
	 * argument. For example, matches("SMART", "USD") is true for an entry BEST/USD. The exchange
	 * must not be null, because equals is called on it.
	 */
	public boolean matches( String exchange, String idExchange)
	{
		for ( int i = 0; i < size(); i++) {
			ExchangeEntry currencyMapping = (ExchangeEntry) get( i);
				
			if( exchangeMatches( exchange, currencyMapping.getExchange())) {
				if( StringUtils.areEqual( idExchange, currencyMapping.getCurrency())) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Only the first argument is dereferenced. ("SMART", "BEST") and ("BEST", "SMART") give true,
	 * while ("SMART", "ISE") gives false.
	 */
	private boolean exchangeMatches( String exchange, String idExchange) {
		return exchange.equals( idExchange)
			|| ( exchange.equals( "SMART") && idExchange.equals( "BEST"))
			|| ( exchange.equals( "BEST") && idExchange.equals( "SMART"));
	}

	public boolean hasIbefpUsd() {
		return matches( "IBEFP", "USD");
	}
	
	public boolean hasSmartUsd() {
		return matches( "SMART", "USD");
	}
	
	public boolean hasSmartRoute() {
		return findSmart() != null;
	}
	
	/**
	 * Return the first entry whose exchange matches SMART or BEST, or null
	 * if no match is found.
	 */
	public ExchangeEntry findSmart() {
		for ( ExchangeEntry currencyMapping : (Iterable<ExchangeEntry>) this) {
			if( exchangeMatches( currencyMapping.getExchange(), "SMART")) {
				return currencyMapping;
			}
		}
		return null;
	}
	
	/**
	 * Visits the entries in list order, index by index.
	 */
	public void forEachEntry( EntryVisitor visitor) {
		for ( int i = 0; i < size(); i++) {
			ExchangeEntry currencyMapping = (ExchangeEntry) get( i);
			
			visitor.visit( currencyMapping);
		}	
	}

	/**
	 * An entry counts if its own ISE flag is set or its exchange name is ISE in any letter case.
	 */
	private boolean hasIse()
	{
		for ( int i = 0; i < size(); i++) {
			ExchangeEntry ce = (ExchangeEntry) get( i);
		    
		    if ( ce.isIse()) return true;
		    if ( "ISE".equalsIgnoreCase( ce.getExchange())) return true;
		}
		
		return false;
	}

	/**
	 * The condition reduces to: a non-global entry is kept when its exchange is one of the routes,
	 * and a global entry is kept when ComboTypeRules allows the order type. A null or empty
	 * availableRoutes gives an empty list. For example, "SMART;ISE" keeps a SMART entry and drops
	 * an ARCA entry.
	 */
	public ContractList filterByRoute( String availableRoutes, OrderType mbt) {
	    ContractList filtered = new ContractList();
	    if ( StringUtils.isNotEmpty( availableRoutes)) {
    	    Set availableSet =  new HashSet( Arrays.asList( availableRoutes.split( ";")));
    	    for ( Iterator iter = iterator(); iter.hasNext(); ) {
    	        ExchangeEntry entry = (ExchangeEntry) iter.next();
    	        if (    (   availableSet.contains( entry.getExchange())
    	                && ( !entry.isGlobal()))
    	            || entry.isGlobal()) {
    	            if ( !entry.isGlobal() || ComboTypeRules.allows( mbt)) {
    	                filtered.add( entry);
    	            }
    	        }
    	    }
	    }
        return filtered;
	}
	
	/**
	 * Shallow copy: the new list holds the same ExchangeEntry objects.
	 */
	public ContractList copy() {
		ContractList clone = (ContractList) super.clone();
		return clone;
	}
	
	/** {@inheritDoc} */
	public Object clone() {
		// copy calls ArrayList.clone directly, so the two methods do not recurse into each other.
		return copy();
	}
}
