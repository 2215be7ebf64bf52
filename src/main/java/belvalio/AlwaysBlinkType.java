package belvalio;

final class AlwaysBlinkType extends TradeBlinkType {
   AlwaysBlinkType() {
      super("Always_blink");
   }

   /**
    * Returns the shared constant so identity checks still work after deserialization.
    */
   Object readResolve() {
      return ALWAYS;
   }

   @Override
   public boolean isBlinking() {
      return true;
   }
}
