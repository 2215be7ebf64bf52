package jclient;

import java.util.ArrayList;
import java.util.List;

/** The requests that go to the host together, in the order they were added. */
public class RequestList2 {

    private final List requests = new ArrayList();

    public int size() {
        return requests.size();
    }

    public void add(DeepRequest request) {
        requests.add(request);
    }

    public java.util.Iterator iterator() {
        return requests.iterator();
    }
}
