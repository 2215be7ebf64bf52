package jclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The session's quote rows: the history of the contracts the rows were bound to, in order. */
public class Quotes {
    private final List history = Collections.synchronizedList(new ArrayList());

    public List getHistory() {
        return history;
    }
}
