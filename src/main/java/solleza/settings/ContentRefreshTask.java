package solleza.settings;

public class ContentRefreshTask
{
}
