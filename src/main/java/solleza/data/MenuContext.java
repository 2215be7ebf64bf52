package solleza.data;

public class MenuContext
{
}
