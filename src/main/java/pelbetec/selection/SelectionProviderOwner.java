package pelbetec.selection;

public interface SelectionProviderOwner {
}
