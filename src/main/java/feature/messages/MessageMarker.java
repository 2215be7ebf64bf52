package feature.messages;

/**
 * A message known only by its id, shown with its default text.
 */
public class MessageMarker extends MessageSettings {
    public MessageMarker(int id) {
        super(id);
    }
}
