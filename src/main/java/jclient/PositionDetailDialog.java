package jclient;

public class PositionDetailDialog {
}
