package solleza.data;

public class CandleSeries extends BarSeries
{
}
