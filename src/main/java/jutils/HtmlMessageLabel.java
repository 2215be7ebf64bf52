package jutils;

public class HtmlMessageLabel {
}
