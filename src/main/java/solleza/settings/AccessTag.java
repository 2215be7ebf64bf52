package solleza.settings;

public class AccessTag extends DataTag
{
}
