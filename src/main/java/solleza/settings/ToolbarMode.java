package solleza.settings;

public class ToolbarMode
{
}
