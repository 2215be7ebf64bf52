package solleza.data;

public interface OhlcData
{
}
