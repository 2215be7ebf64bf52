package ji18n.messages;

/**
 * A message from the language bundles under its key; a() is its text (the body), which callers
 * search for words such as "RFQ" and "busy".
 */
public interface LocalizedMessage extends LocalizedEntry {

    default String a() {
        return getBody();
    }
}
