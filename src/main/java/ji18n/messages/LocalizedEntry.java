package ji18n.messages;

/** A message whose texts come from the language bundles under its key. */
public interface LocalizedEntry extends Message {
}
