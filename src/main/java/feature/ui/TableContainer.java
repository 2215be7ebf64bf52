package feature.ui;

public class TableContainer {
}
