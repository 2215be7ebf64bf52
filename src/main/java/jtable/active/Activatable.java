package jtable.active;

/**
 * Interface for active cell and section handling.
 */
public interface Activatable {
    /**
     * Activates the cell or section; nothing is returned to signal failure.
     */
    public void activate();
}
