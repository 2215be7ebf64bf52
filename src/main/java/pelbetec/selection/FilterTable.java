package pelbetec.selection;

public interface FilterTable {
}
