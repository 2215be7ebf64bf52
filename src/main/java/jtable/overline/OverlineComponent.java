package jtable.overline;

public interface OverlineComponent {
}
