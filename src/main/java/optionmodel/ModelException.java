/*
 * Checked exception that carries the option model it concerns, so a handler can reach the model
 * through getModel along with the optional message.
 */
package optionmodel;

public class ModelException extends Exception {

  protected OptionModel model;

         public ModelException(OptionModel model) {
         super();
         this.model = model;
      }

         public ModelException(OptionModel model, String message) {
         super(message);
         this.model = model;
      }

  public OptionModel getModel() {
     return model;
  }
}
