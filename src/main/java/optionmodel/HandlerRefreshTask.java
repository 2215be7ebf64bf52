/*
 * Asks each RowContext registered in a HandlerRegistry to release itself from its table.
 */
package optionmodel;

import java.util.ArrayList;
import java.util.Iterator;

import jclient.RowContext;

class HandlerRefreshTask implements Runnable
{
    final HandlerRegistry registry;
    
    HandlerRefreshTask(HandlerRegistry registry) {
        this.registry = registry; }
    
    public void run()
    {
        ArrayList l;
        // Copying the values into an ArrayList first means registrations or removals during the
        // pass don't change the list being walked.
        for (Iterator i = (l = new ArrayList(HandlerRegistry.getHandlers(registry).values())).iterator();
             i.hasNext();)
        {
            RowContext h = (RowContext)i.next();
            h.releaseFromTable();
            if (Dlg205.flag != 0)
                break;
        }
    }
}
