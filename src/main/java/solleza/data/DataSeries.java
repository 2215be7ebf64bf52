package solleza.data;

public class DataSeries
{
}
