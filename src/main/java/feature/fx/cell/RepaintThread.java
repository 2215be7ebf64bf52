package feature.fx.cell;

public class RepaintThread
{
}
