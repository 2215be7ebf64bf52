/*
 * Callback that receives the resolved contracts as one array.
 */
package trader.common.data;

import jclient.Acceptor;
import jclient.Contract2;

public interface SecurityAcceptor extends Acceptor
{
	void accept( Contract2[] contracts);
}
