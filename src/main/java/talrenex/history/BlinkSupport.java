package talrenex.history;

/**
 * The action of a blinking button that runs once quiet blinking has reached its limit; the one
 * who registers the button supplies it.
 */
public abstract class BlinkSupport {
   public abstract void execute();
}
