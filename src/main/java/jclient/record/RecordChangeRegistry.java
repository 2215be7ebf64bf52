/*
 * Tracks which RecordChangeEnum changes are pending, in one global set plus sets keyed by an int
 * scope id and created on demand; NO_SCOPE_KEY, Integer.MIN_VALUE, selects the global set.
 * Whenever a generic change is added or removed, GENERIC in that set is recomputed from whether
 * any generic member is left. Every public method is synchronized on the registry, which guards
 * both the global set and the map.
 */
package jclient.record;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import jclient.RecObservable;

import jutils.StringUtils;

/** Registry of changes made to a record, kept globally and per scope id. */
public class RecordChangeRegistry {
    //scope is the key for scoped changes
    public final static Integer NO_SCOPE_KEY = Integer.MIN_VALUE;
    
    private final Set globalChanges = EnumSet.noneOf( RecordChangeEnum.class);
    /**
     * Created on the first scoped setChange; while null, contains and the clearing paths treat it
     * as empty.
     */
    private HashMap scopedChanges;
    
    public synchronized boolean contains(int scope, RecordChangeEnum recordChangeEnum){
        Set changes = null;
        // Comparing with the Integer constant unboxes it, so this is a value comparison.
        if ( scope == NO_SCOPE_KEY){
            changes = globalChanges;
        } else if ( scopedChanges != null){
            changes = (Set)scopedChanges.get( scope);
        }
        // An unknown scope gives false rather than creating a set.
        if ( null == changes) return false;
        return changes.contains( recordChangeEnum);
    }
    
    /** adds a change to, or removes it from, the registry */
    
    public synchronized void setChange(int scope, RecordChangeEnum recordChangeEnum, boolean add){
        Set changes = null;
        if ( scope == NO_SCOPE_KEY){
            changes = globalChanges;
        } else {
            if ( scopedChanges == null){
                scopedChanges = new HashMap(2);
            }
            changes = (Set)scopedChanges.get( scope);
            // A removal for a scope with no set creates nothing and changes nothing.
            if (changes == null && add){
                changes = EnumSet.noneOf( RecordChangeEnum.class);
                scopedChanges.put( scope, changes);
            }
        }
        if ( changes != null){ updateSet(changes, recordChangeEnum, add); }
        if ( changes != null && recordChangeEnum.isGeneric()){
            // recompute GENERIC from the generic changes left in the set
            updateGenericFlag(changes);
        }
    }
    
    /**
     * Applies the same add or remove to the global set and to every scoped set that exists; no new
     * scope sets are created.
     */
    public synchronized void setChangeForAll(RecordChangeEnum recordChangeEnum, boolean add){
        updateSet( globalChanges, recordChangeEnum, add);
        if ( recordChangeEnum.isGeneric()) updateGenericFlag(globalChanges);
        if ( scopedChanges != null && !scopedChanges.isEmpty()) {
            for( Iterator changesIt = scopedChanges.values().iterator(); changesIt.hasNext(); ){
                Set someChanges = (Set)changesIt.next();
                updateSet( someChanges, recordChangeEnum, add);
                if ( recordChangeEnum.isGeneric()) updateGenericFlag(someChanges);
            }
        }
    }
    
    private static void updateSet( Set set, RecordChangeEnum recordChangeEnum, boolean add){
        if ( add) set.add( recordChangeEnum);
        else set.remove( recordChangeEnum);
    }
    
    /**
     * Adds GENERIC if iteration finds any element whose isGeneric() is true, and removes it
     * otherwise; an empty set ends with no GENERIC.
     */
    private static void updateGenericFlag( Set set) {
        boolean setGeneric = false;
        if ( !set.isEmpty()) {
            for( Iterator iter = set.iterator(); iter.hasNext(); ){
                if ( ((RecordChangeEnum)iter.next()).isGeneric()){
                    setGeneric = true;
                    break;
                }
            }
        }
        updateSet( set, RecordChangeEnum.GENERIC, setGeneric);
    }

    /**
     * Clears the registered changes of the given scope.
     */
    public synchronized void clearScope(RecObservable.Scope scope){
        // ALL empties the global set and every scoped set but keeps the scope entries in the map;
        // API empties only scoped sets; NON_API only the global set.
        switch ( scope){
            case ALL:
                // global changes are also cleared!
                globalChanges.clear();
                if ( scopedChanges != null && !scopedChanges.isEmpty()) {
                    for( Iterator changesIt = scopedChanges.values().iterator(); changesIt.hasNext(); ){
                        ((Set)changesIt.next()).clear();
                    }
                }
                break;
            case API:
                if ( scopedChanges != null && !scopedChanges.isEmpty()) {
                    for( Iterator scopeIdIt = scopedChanges.keySet().iterator(); scopeIdIt.hasNext(); ){
                        // Map keys are boxed Integers and the cast unboxes them; the check skips
                        // the NO_SCOPE_KEY id if it appears as a key.
                        int scopeId = (int)scopeIdIt.next();
                        if ( scopeId != NO_SCOPE_KEY){
                            ((Set)scopedChanges.get( scopeId)).clear();
                        }
                    }
                }
                break;
            case NON_API:
                globalChanges.clear();
                break;
            default:
                // Any other scope value is passed to StringUtils.q and nothing is cleared.
                StringUtils.q( "Unexpected scope:" + scope);
        }
    }
}
