package veldaren.html;

public class HtmlBuilder {
}
