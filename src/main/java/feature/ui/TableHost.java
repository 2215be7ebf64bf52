package feature.ui;

public class TableHost {
}
