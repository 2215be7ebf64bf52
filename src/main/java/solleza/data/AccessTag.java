package solleza.data;

public class AccessTag
{
}
