package feature.fx.cell;

public class ColorScheme
{
}
