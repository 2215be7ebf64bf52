package feature.fx.cell;

/** Listens to a colour model; told when the model or its colours change. */
public abstract class ChainTableHolder
{
  public abstract void colorModelChanged(ColorModel colors);
}
