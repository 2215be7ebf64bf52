package solleza.settings;

public class DataTag
{
}
