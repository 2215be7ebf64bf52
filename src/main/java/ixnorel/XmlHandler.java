package ixnorel;

public class XmlHandler {
}
