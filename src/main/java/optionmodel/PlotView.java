package optionmodel;

public class PlotView
{
}
