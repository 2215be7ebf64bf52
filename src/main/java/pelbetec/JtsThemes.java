package pelbetec;

public interface JtsThemes {
}
