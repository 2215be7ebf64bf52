package jclient;

import jfix.FieldCodes;
import jfix.FixMessage;
import jfix.SecDefRequest;

/** A security definition request (35=c), such as an option trader's chain request; a ComboRow takes its answer. */
public class ComboRequest extends FixMessage {
    private RequestFactory key;
    private String name;
    private SecDefRequest query;
    private int index;

    public ComboRequest() {
        super(FieldCodes.CODE_C);
    }

    /** The request of the key's definitions that the query asks for, under the name and index its answer's row shows. */
    public ComboRequest(RequestFactory key, String name, SecDefRequest query, int index) {
        this();
        this.key = key;
        this.name = name;
        this.query = query;
        this.index = index;
    }

    public RequestFactory getKey() {
        return key;
    }

    /** The definitions asked for; null for a request of none. */
    public SecDefRequest getQuery() {
        return query;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
