package trader.alert.data;

/** Text that is not tag=value. */
public class TagParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public TagParseException(String message) {
        super(message);
    }
}
