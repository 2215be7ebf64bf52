package jclient.order;

public class PreviewMode {
}
