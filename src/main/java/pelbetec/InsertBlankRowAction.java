package pelbetec;

public class InsertBlankRowAction {
}
