package jfix;

import jclient.AccountInfo;
import jclient.RequestFactory;
import jclient.RequestId;

/** Request ids made of a prefix and a counter shared by all requests. */
public class RequestIds {
    /** The last row number given out by nextId. */
    private int lastRow;

    public static String fromPrefix(String prefix) {
        return FixBase.newRequestId(prefix);
    }

    /** The factory of the requests a page makes: its ids carry the page's place in the page list. */
    public RequestFactory factoryFor(AccountInfo page) {
        return new RequestFactory(jclient.AppContext.getInstance().getPageList().indexOf(page), 0);
    }

    /** A new id of the factory's page, with a row number no other id has had. */
    public synchronized RequestId nextId(RequestFactory factory) {
        return new RequestId(factory.getPrimaryId(), ++lastRow);
    }
}
