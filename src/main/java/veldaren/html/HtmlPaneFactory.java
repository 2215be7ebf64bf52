package veldaren.html;

public class HtmlPaneFactory {
}
