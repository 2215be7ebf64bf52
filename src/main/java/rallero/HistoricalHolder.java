package rallero;

public class HistoricalHolder
{
}
