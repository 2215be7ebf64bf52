package jxmlable;

public class XmlParser {
}
