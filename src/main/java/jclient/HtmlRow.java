package jclient;

public class HtmlRow {
}
