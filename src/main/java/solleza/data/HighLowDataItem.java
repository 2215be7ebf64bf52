package solleza.data;

public class HighLowDataItem
{
}
