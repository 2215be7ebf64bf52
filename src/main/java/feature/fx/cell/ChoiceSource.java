package feature.fx.cell;

/** Two choices offered in a combo, such as the two currencies of a pair. */
public class ChoiceSource
{
  private final String firstLabel;
  private final String secondLabel;

  public ChoiceSource(String firstLabel, String secondLabel)
  {
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public String getFirstLabel()
  {
    return firstLabel;
  }

  public String getSecondLabel()
  {
    return secondLabel;
  }
}
