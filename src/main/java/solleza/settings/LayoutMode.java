package solleza.settings;

public class LayoutMode
{
}
