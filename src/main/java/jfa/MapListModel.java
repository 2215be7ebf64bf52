package jfa;

public class MapListModel {
}
