package solleza.data;

public class ItemCursor
{
}
