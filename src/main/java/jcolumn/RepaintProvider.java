package jcolumn;

public interface RepaintProvider {
}
