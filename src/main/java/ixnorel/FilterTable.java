package ixnorel;

public class FilterTable {
}
