/*
 * Model exception that can be built from the model alone, in which case an empty message is passed
 * up.
 */
package optionmodel;

public class DefaultModelException extends ModelException {

   public DefaultModelException(OptionModel model) {
      this(model, "");
   }

   
   public DefaultModelException(OptionModel model, String message) {
      super(model, message);
   }

   
}
