package feature.fx.cell;

public class ColorModel
{
}
