package ixnorel;

public class NewsHandler {
}
