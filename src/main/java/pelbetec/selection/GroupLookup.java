package pelbetec.selection;

public class GroupLookup {
}
