package solleza.parser;

public class XmlTagReader
{
}
