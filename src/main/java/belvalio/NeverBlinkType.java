/*
 * A blink type whose isBlinking is always false and which is deserialized as the shared NEVER
 * instance.
 */
package belvalio;

import trader.common.tag.TagConstants;

final class NeverBlinkType extends TradeBlinkType {
   NeverBlinkType() {
      super(TagConstants.NEVER_BLINK.getName());
   }
   
   Object readResolve() {
      return NEVER; // replace with singleton
   }
   
   @Override
   public boolean isBlinking() {
      return false;
   }
}
