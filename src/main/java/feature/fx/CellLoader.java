package feature.fx;

public class CellLoader {
}
