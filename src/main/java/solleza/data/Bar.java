package solleza.data;

public class Bar
{
}
