package belvalio;

/**
 * Trades blink while the execution window is closed.
 */
final class ClosedBlinkType extends TradeBlinkType {
   ClosedBlinkType() {
      super("Blink_on_window_closed");
   }

   /**
    * Returns the shared constant so identity checks still work after deserialization.
    */
   Object readResolve() {
      return ON_WINDOW_CLOSED;
   }

   @Override
   public boolean isBlinking() {
      return true;
   }
}
