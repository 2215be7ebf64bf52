package jclient;

public class TraderView {
}
