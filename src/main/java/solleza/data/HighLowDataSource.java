package solleza.data;

public class HighLowDataSource
{
}
