package solleza.data;

public class HistoryIterator
{
}
