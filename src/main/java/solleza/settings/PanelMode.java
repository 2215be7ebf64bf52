package solleza.settings;

public class PanelMode
{
}
