package solleza.data;

public class PlotSeries
{
}
