package feature.mdbuttons;

public interface RowListener<T> {
}
