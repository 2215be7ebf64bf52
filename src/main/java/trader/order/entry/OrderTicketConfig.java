/*
 * Keeps the ClientApp handed to attachDataSource in a transient field.
 */
package trader.order.entry;

import jclient.ClientApp;

public class OrderTicketConfig
{
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
