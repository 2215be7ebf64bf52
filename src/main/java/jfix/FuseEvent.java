package jfix;

public class FuseEvent {
}
