package feature.fx.cell;

public class FadeStyle
{
  public FadeStyle(int dur, Object arg1)
  {
  }
}
