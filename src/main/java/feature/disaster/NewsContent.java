package feature.disaster;

public interface NewsContent
{
}
