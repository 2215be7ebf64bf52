package scanner;

public class PanelModel
{
}
