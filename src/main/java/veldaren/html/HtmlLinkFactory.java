package veldaren.html;

public class HtmlLinkFactory {
}
