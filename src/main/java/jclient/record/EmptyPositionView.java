package jclient.record;

public class EmptyPositionView implements PositionView {
}
