/*
 * Pairs a contract with a sorted list of ids, built either by splitting a string or by copying a
 * collection. Equality and the hash code depend only on the contract: equals compares references,
 * so ids never affect either.
 */
package jclient.record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import jclient.Contract2;

import jutils.StringUtils;

/**
 * Holds a contract together with its sorted list of ids.
 */
public class TopDataRejectUnit {
    
    private final Contract2 security;
    
    private final List ids;

    /**
     * @return the security
     */
    public Contract2 getSecurity() {
        return security;
    }

    /**
     * @return the ids
     */
    public List getIds() {
        return ids;
    }
    
    @Override
    public int hashCode() {
        // Consistent with equals, because equal units share the same contract object and therefore
        // the same hash code.
        return security.hashCode();
    }

    public TopDataRejectUnit(Contract2 security, String line) {
        this.security = security;
        
        // A line that fails isNotEmpty gives an empty ArrayList; any other line is split by
        // splitToList.
        List parsed = StringUtils.isNotEmpty(line)
            ? StringUtils.splitToList(line)
            : new ArrayList();
        
        ids = parsed;
        // The parsed list is sorted in place, so it must be modifiable and its elements mutually
        // Comparable; if the ids are strings they sort as text, so 10 comes before 9.
        Collections.sort(parsed);
    }
    
    public TopDataRejectUnit(Contract2 security, Collection list) {
        this.security = security;
        
        // The collection is copied into a new ArrayList before sorting, so the caller's collection
        // keeps its order.
        ids = new ArrayList(list);
        Collections.sort(ids);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof TopDataRejectUnit)) return false;
        
        TopDataRejectUnit ref = (TopDataRejectUnit) obj;
        
        // Reference comparison: two units are equal only when they hold the same Contract2
        // instance, whatever their ids.
        return security == ref.security;
    }
    
    @Override
    public String toString() {
        return "TopDataRejectUnit " 
            + security.getDisplayName() + '@' 
            + security.getExchange()
            + " ids:" + ids;
    }
}
