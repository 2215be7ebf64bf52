/*
 * Holds a load status and a list of listeners that learn once when loading finishes, getting
 * progress 100 and then the final status. A listener added after loading finishes is answered at
 * once instead of being stored. Listeners are dropped after their completion callback, so each
 * sees completion one time.
 */
package index;

import java.util.ArrayList;
import java.util.List;

import index.IndexDataProcessor.STATUS;

public class IndexDataSource
{
    private final List observers = new ArrayList();
    private STATUS status = STATUS.INIT;

    public STATUS getStatus()
    {
        return status;
    }

    public synchronized void setStatus( STATUS status )
    {
        this.status = status;
    }

    public boolean isReady()
    {
        // Any status other than INIT, success or error, counts as finished.
        return status != STATUS.INIT;
    }

    protected void notifyProgress( int percentage )
    {
        IndexListener[] listeners = ( IndexListener[] ) observers.toArray( new IndexListener[] {} );
        for ( int i = 0; i < listeners.length; i++ )
        {
            listeners[i].onProgress( percentage );
        }
    }

    protected void notifyComplete()
    {
        IndexListener[] listeners;
        synchronized ( this )
        {
            // While the status is still INIT this returns without notifying, so callers may invoke
            // it before a final status is set.
            if ( !isReady() )
            {
                return;
            }
            // Listeners are copied under the lock and called outside it.
            listeners = ( IndexListener[] ) observers.toArray( new IndexListener[] {} );
        }
        for ( int i = 0; i < listeners.length; i++ )
        {
            IndexListener listener = listeners[i];
            listener.onProgress( 100 );
            listener.onStatus( status, this );
            removeObserver( listener );
        }
    }

    public synchronized void addObserver( IndexListener observer )
    {
        if ( observer != null )
        {
            if ( isReady() )
            {
                observer.onProgress( 100 );
                observer.onStatus( status, this );
            }
            else if ( !observers.contains( observer ) )
            {
                observers.add( observer );
            }
        }
    }

    private synchronized void removeObserver( IndexListener observer )
    {
        observers.remove( observer );
    }
}
