package jcolumn.graphic;

public class PendantRenderer {
}
