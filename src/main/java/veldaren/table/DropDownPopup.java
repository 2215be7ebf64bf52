package veldaren.table;

public class DropDownPopup {
}
