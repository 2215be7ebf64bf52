package jtable.basic;

import javax.swing.ListSelectionModel;

public class LockedSelection implements ListSelectionModel {
}
