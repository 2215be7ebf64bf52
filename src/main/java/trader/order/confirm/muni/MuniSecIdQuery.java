/*
 * Declares no members of its own, so it behaves exactly like SecIdQuery.
 */
package trader.order.confirm.muni;

import jclient.SecIdQuery;

public class MuniSecIdQuery extends SecIdQuery {
}
