/*
 * Background thread that returns at once when the store reports itself stopped; otherwise it sets
 * the store's key and then runs the callback on this thread, so the callback already sees the new
 * key.
 */
package talrenex;

import jutils.BackgroundThread;

class ExecTask extends BackgroundThread
{
    final ContractStore store;
    final String key;
    final Runnable callback;
    
    ExecTask(ContractStore store, String name, String key, Runnable callback)
    {
        super(name);
        this.store = store;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        if (ContractStore.isStopped(store))
        {
            return;
        }
        ContractStore.setKey(store, key);
        callback.run();
    }
}
