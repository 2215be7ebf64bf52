package scanner;

public class ResetPanelTask
{
}
