package solleza.settings;

public class BarTypes
{
}
