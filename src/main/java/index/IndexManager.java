/*
 * Loads the full list of index entries once for the whole program. On first use, subscribe asks
 * the dispatcher for the id list. onIndexListReceived adds fixed extra ids and creates one
 * IndexInfo per id, each subscribed with a shared adapter. As entries finish, failed ones are
 * removed and progress is reported. After the last entry the list is sorted by symbol and
 * listeners get SUCCESS.
 */
package index;

import java.util.ArrayList;
import java.util.Collections;

import jbasket.IndexRequest;

import jclient.AppContext;

import jfix.ParamMap;

import jutils.ArString;
import jutils.StringUtils;

import index.IndexDataProcessor.STATUS;

public class IndexManager extends IndexDataSource
{
    private static final IndexManager INSTANCE = new IndexManager();
    // conids always added to the received list
    private static final String[] additionalConids = { "18342287", "1328303", "46610746" };

    private ArString conids;
    private boolean requested;
    private int pending;
    private final ArrayList indexes = new ArrayList();
    private final IndexListener listener = new IndexListenerAdapter( this );

    public ArrayList getIndices()
    {
        return indexes;
    }

    public static IndexManager getInstance()
    {
        return INSTANCE;
    }

    private IndexManager()
    {
    }

    private void requestIndexList()
    {
        if ( requested )
        {
            return;
        }
        requested = true;
        StringUtils.log( "Request Index list" );
        IndexRequest request = new IndexRequest( "Index Info Mgr" );
        AppContext.current().getDispatcher().submit( request );
    }

    public void subscribe( IndexListener listener )
    {
        super.addObserver( listener );
        requestIndexList();
    }

    public void onIndexListReceived( ParamMap params )
    {
        if ( conids != null )
        {
            return;
        }
        StringUtils.log( "Received list of indexes conids " );
        conids = params.getValues( ( Object ) "6008" );
        // A missing list sets ERROR, and the notifyComplete call below then delivers that error to
        // listeners.
        if ( conids == null )
        {
            setStatus( STATUS.ERROR );
            StringUtils.logError( "can't obtain index list" );
        }
        else
        {
            for ( String id : additionalConids )
            {
                if ( !conids.contains( id ) )
                {
                    conids.add( id );
                }
            }
        }
        // On success the status is still INIT at this point, so this call returns without
        // notifying; completion waits for the entries.
        notifyComplete();
        if ( conids != null )
        {
            createIndexes();
        }
    }

    private void createIndexes()
    {
        for ( int i = 0; i < conids.size(); i++ )
        {
            IndexInfo info = new IndexInfo( conids.getString( i ) );
            indexes.add( info );
            // The entry is counted before it subscribes, so the count already includes it when its
            // completion callback runs.
            pending++;
            info.subscribe( listener );
        }
    }

    private void onIndexComplete( STATUS status, Object info )
    {
        if ( status == STATUS.ERROR )
        {
            indexes.remove( info );
        }
        pending--;
        // Example: with 10 ids and 3 still pending, progress is 100 * (1 - 0.3) = 70.
        notifyProgress( ( int ) ( 100 * ( 1 - pending * 1.0 / conids.size() ) ) );
        if ( pending <= 0 )
        {
            setStatus( STATUS.SUCCESS );
            Collections.sort( indexes, new IndexComparator( this ) );
            notifyComplete();
        }
    }

    static void onIndexComplete( IndexManager manager, STATUS status, Object info )
    {
        manager.onIndexComplete( status, info );
    }
}
