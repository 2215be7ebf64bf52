package feature.fx;

public class ArCellLoader {
}
