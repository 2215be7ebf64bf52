package jtable.overline;

/**
 * A control that switches one kind of overline on a table's rows.
 */
public interface OverlineComponent {
    OverlineDataType getOverlineType();
}
