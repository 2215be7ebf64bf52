package jclient.record;

import generictick.GenericTick;

/**
 * Filter which provides the means to check its overall state.
 */
public interface CheckedFilter extends FilterSource {
    
    /**
     * Reports whether the filter is enabled at all, separate from per-tick acceptance.
     */
    boolean isEnabled();
    
    boolean accepts(GenericTick tick);

}
