package veldaren.table;

public class MultiLabelPanelRenderer {
}
