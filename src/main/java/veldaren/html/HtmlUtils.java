package veldaren.html;

public class HtmlUtils {
}
