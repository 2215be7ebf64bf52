/*
 * Combo model with two items, the source's first and second labels, which are read once when the
 * model is constructed.
 */
package feature.fx.cell;

import javax.swing.DefaultComboBoxModel;

public class ChoiceComboModel
  extends DefaultComboBoxModel
{
  private final ChoiceSource source;
  
  public ChoiceSource getSource()
  {
    return source;
  }
  
  public ChoiceComboModel(ChoiceSource source)
  {
    super(new String[] { source.getFirstLabel(), source.getSecondLabel() });
    this.source = source;
  }
}
