package index;

import index.IndexDataProcessor.STATUS;

/**
 * The charts' view of the index list load: the one IndexManager, which fetches the list once.
 */
public class IndexDataLoader
{
    private static final IndexDataLoader INSTANCE = new IndexDataLoader();

    public static IndexDataLoader getInstance()
    {
        return INSTANCE;
    }

    private IndexDataLoader()
    {
    }

    public boolean isLoaded()
    {
        return IndexManager.getInstance().isReady();
    }

    public STATUS getStatus()
    {
        return IndexManager.getInstance().getStatus();
    }

    /** The listener is told once the list has loaded (or failed); asking for it starts the load. */
    public void addLoadListener( IndexDataListener listener )
    {
        IndexManager.getInstance().subscribe( listener );
    }
}
