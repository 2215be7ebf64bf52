package solleza.settings;

public class GraphKind
{
}
