package solleza.data;

public class PlotSeries extends DataSeries
{
}
