package veldaren;

import java.util.ArrayList;

public class ArrayListModel {
    public ArrayListModel(ArrayList items) {
    }
}
