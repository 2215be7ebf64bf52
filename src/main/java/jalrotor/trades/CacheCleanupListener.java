/*
 * Runs a storage cache cleanup when fired. Only if the owner has no cleanup blocks and its
 * commission data is not ready does it drop the cache, log the storage id, reset the owner's state
 * and reset any commission manager.
 */
package jalrotor.trades;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.StringUtils;

/**
 * Cache cleanup handler.
 */
class CacheCleanupListener implements ActionListener 
{
    final jalrotor.trades.TradesBase owner;

    CacheCleanupListener(jalrotor.trades.TradesBase base) {
        this.owner = base;
    }

    public void actionPerformed(ActionEvent e) 
    {
        // The cleanup-scheduled flag is cleared afterwards whether or not the cleanup ran.
        if (jalrotor.trades.TradesBase.getCleanupBlockCount(owner) == 0) {
            if (jalrotor.trades.TradesBase.isCommissionReady(owner) == false) {
                // drop cached data
                jalrotor.trades.TradesBase.getCache(owner).store(null);

                // log        
                StringUtils.info("Storage cache cleanup performed. " + jalrotor.trades.TradesBase.getStorageId(owner));
                
                // reset
                jalrotor.trades.TradesBase.resetState(owner);
                
                // reset commissions
                if (jalrotor.trades.TradesBase.getCommissionManager(owner) != null) {
                    jalrotor.trades.TradesBase.getCommissionManager(owner).reset();
                }
            }
        }
            
        // reset
        jalrotor.trades.TradesBase.setCleanupScheduled(owner, false);
    }
}
