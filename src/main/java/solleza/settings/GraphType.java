package solleza.settings;

public class GraphType
{
}
