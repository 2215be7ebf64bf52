package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.common.ModelCache;

/**
 * The <code>ActionListener</code> that clears the shared 
 * <code>ModelCache</code>. Used in conjunction with {@link TipProvider}.
 */
class ClearCacheListener implements ActionListener {
    /** The parent instance. */
    final TipProvider provider;
    
    /**
     * The constructor that takes as its only argument a reference to
     * the instance to bind this listener to.
     */
    ClearCacheListener(final TipProvider provider) {
        this.provider = provider;
    }
    
    /**
     * Clears the cache shared by the whole application, not just the provider's data; the provider
     * is not used.
     */
    public void actionPerformed(final ActionEvent actionEvent) {
        ModelCache.INSTANCE.clear();
    }
    
}
