package solleza.data;

public class BaseDataItem
{
}
