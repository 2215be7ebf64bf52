package solleza.settings;

public class DataType
{
}
