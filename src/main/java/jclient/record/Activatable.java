package jclient.record;

/**
 * Reports whether the implementing object is active.
 */
public interface Activatable {
    
    /**
     * Reports whether the implementing object is currently active.
     */
    boolean isActive();
    
}
