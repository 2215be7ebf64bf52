package obtator.teltelio;

/**
 * The empty message that asks the server for a communication port: "1;526;".
 */
public class LayoutListener {
    @Override
    public String toString() {
        return LengthCodec.frame(AuthDispatcher.MSG_526, "");
    }
}
