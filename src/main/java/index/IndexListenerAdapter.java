/*
 * Forwards each index entry's final status to IndexManager, passing the entry itself as data;
 * progress reports from single entries are ignored.
 */
package index;

import index.IndexDataProcessor.STATUS;

class IndexListenerAdapter implements IndexListener
{
    final IndexManager manager;

    IndexListenerAdapter( IndexManager manager )
    {
        this.manager = manager;
    }

    public void onStatus( STATUS status, Object data )
    {
        IndexManager.onIndexComplete( manager, status, data );
    }

    public void onProgress( int percentage )
    {
    }

}
