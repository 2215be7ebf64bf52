package solleza.settings;

public class GraphTypes
{
}
