package pelbetec;

public interface ViewEntry {
}
