package jxmlable;

public class XmlParseException extends Exception {
}
