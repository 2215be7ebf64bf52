package solleza.data;

public interface DataPoint
{
}
