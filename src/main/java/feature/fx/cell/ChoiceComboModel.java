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
  
  /**
   * The combo offers exactly the source's first and second labels, in that order.
   */
  public ChoiceComboModel(ChoiceSource cope)
  {
    super(new String[] { cope.getFirstLabel(), cope.getSecondLabel() });
    source = cope;
  }
}
