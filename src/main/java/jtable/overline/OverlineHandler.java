package jtable.overline;

public interface OverlineHandler {
}
