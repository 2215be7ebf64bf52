package jtable.overline;

public interface OverlineDataSource {
}
