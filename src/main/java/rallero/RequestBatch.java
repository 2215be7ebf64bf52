package rallero;

import java.util.List;

import jclient.AppContext;

/**
 * Requests that go together: generic queries that no route takes are handed to the session's
 * history requests as one batch.
 */
public class RequestBatch
{
	public void submit( List queries)
	{
		AppContext.getInstance().send( queries, 'U', this);
	}
}
