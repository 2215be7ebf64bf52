package jclient;

public class DescriptionResizeListener {
}
