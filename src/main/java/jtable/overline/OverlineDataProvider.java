package jtable.overline;

/** A column that draws an overline: which data the overline shows. */
public interface OverlineDataProvider {
    OverlineDataType getOverlineDataType();
}
