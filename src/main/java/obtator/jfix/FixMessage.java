package obtator.jfix;

/**
 * A FIX message handed to the connection handler.
 */
public class FixMessage {
}
