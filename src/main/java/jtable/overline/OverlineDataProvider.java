package jtable.overline;

public interface OverlineDataProvider {
}
