package solleza.data;

public class BarSeries
{
}
