package feature.disaster;

public interface ContentPanel
{
}
