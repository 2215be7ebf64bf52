package feature.clearing;

public interface LayoutListener {
}
