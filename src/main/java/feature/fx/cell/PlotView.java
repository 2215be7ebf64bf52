package feature.fx.cell;

public class PlotView
{
}
