/*
 * Resolves one contract id to its security definition and reports the outcome to listeners through
 * the inherited status and listener handling. The first subscribe sends a single definition
 * request with this object as callback. process keeps the contract only if it is an index not on
 * the BASKET exchange, derives a long name, sets SUCCESS or ERROR and notifies listeners. The
 * object also serves as a display entry for check boxes and lists.
 */
package index;

import javax.swing.JCheckBox;

import jclient.ManagedFrame;
import jclient.ProcessCallback;
import jclient.AppContext;

import jfix.OrderType;

import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;

import jutils.NumberParser;
import jutils.StringUtils;

import index.IndexDataProcessor.STATUS;

public class IndexInfo extends IndexDataSource implements ProcessCallback, IndexDefinition
{
    // Placeholder entry, shown as a separator
    public static final IndexInfo NONE = new IndexInfo( "-1" );

    // Separator
    private static final String SEPARATOR = "____________________________________________________";

    private final String conid;
    private String longName;
    private SecurityDefinition contract;
    private boolean requested;

    public String getConid()
    {
        return conid;
    }

    public String getLongName()
    {
        return longName;
    }

    public SecurityDefinition getContract()
    {
        return contract;
    }

    public boolean isEmpty()
    {
        return this == NONE;
    }

    private AppContext getClient()
    {
        return AppContext.current();
    }

    // create index info with conid
    public IndexInfo( String conid )
    {
        this.conid = conid;
    }

    // Adds the listener and requests the sec def for the conid once
    public void subscribe( IndexListener listener )
    {
        boolean needToRequest = false;
        synchronized ( this )
        {
            super.addObserver( listener );
            // The requested flag is set under the same lock as the observer, so only the first
            // subscriber triggers a request. Later subscribers wait or, once loading has finished,
            // addObserver answers them at once.
            if ( !this.requested )
            {
                needToRequest = true;
                this.requested = true;
            }
        }
        if ( needToRequest )
        {
            // The request is sent outside the lock, with the contract id string parsed to an int.
            getClient().getSecDefRequests().requestSecDef( NumberParser.parseIntOrMax( conid ),
                    "ANYEXCH", "IndexInfo", this );
        }
    }

    public void process( SecDefResponse response, AppContext client, ManagedFrame window )
    {
        // Zero definitions and several definitions both count as failure.
        if ( response.getSecDefs().size() != 1 )
        {
            setStatus( STATUS.ERROR );
            StringUtils.log( "failed to get sec def " + conid );
            notifyComplete();
            return;
        }
        contract = ( SecurityDefinition ) response.getSecDefs().get( 0 );
        if ( contract.getSecType() != OrderType.INDEX || contract.getExchange().equals( "BASKET" ) )
        {
            // The contract is cleared so that toString and getContract expose no rejected
            // definition.
            contract = null;
            setStatus( STATUS.ERROR );
            StringUtils.log( "ignore none index and basket exchange conid " + conid );
            notifyComplete();
            return;
        }
        if ( contract.getLongNames() != null )
        {
            longName = StringUtils.toText( contract.getLongNames().getText() );
            setStatus( STATUS.SUCCESS );
            notifyComplete();
        }
        else
        {
            // no long name: use symbol and exchange instead
            longName = contract.getSymbol() + "@" + contract.getExchange();
            StringUtils.log( "Index has no long name: conid=" + conid + ", use default form" );
            setStatus( STATUS.SUCCESS );
            notifyComplete();
        }
    }

    public JCheckBox createCheckBox()
    {
        return new JCheckBox( toString() );
    }

    @Override
    public String toString()
    {
        // Example: a contract with symbol ABC and long name Alpha Index shows as "ABC    Alpha
        // Index". Before a contract is resolved, or after an error, only the contract id is shown.
        return this == NONE ? SEPARATOR : ( contract != null ) ? ( contract.getSymbol()
                + "    " + longName ) : conid;
    }

    public SecurityDefinition getContractInfo()
    {
        return contract;
    }

    public String getCode()
    {
        return conid;
    }

    public String getDisplayName()
    {
        return toString();
    }

    public String getDescription()
    {
        return longName;
    }
}
