package feature.fx.cell;

public class ColorPanel
{
}
