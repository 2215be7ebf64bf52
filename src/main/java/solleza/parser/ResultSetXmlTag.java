package solleza.parser;

public class ResultSetXmlTag
{
}
