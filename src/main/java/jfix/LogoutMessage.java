package jfix;

/** Message sent to log out. */
public class LogoutMessage extends FixMessage {
  /** Constructs logout message. */
  public LogoutMessage() {
    // '5' is passed as the message type character for this message.
    super('5');
  }

  /** {@inheritDoc} */
  @Override
  public void write(StringBuffer buf) {
  }
}
