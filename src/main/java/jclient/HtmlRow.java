package jclient;

public class HtmlRow {

    public HtmlRow() {
    }

}
