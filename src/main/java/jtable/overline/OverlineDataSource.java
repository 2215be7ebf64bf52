package jtable.overline;

/** A column whose overline follows its data: the same as an overline data provider. */
public interface OverlineDataSource extends OverlineDataProvider {
}
