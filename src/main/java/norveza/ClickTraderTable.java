package norveza;

public interface ClickTraderTable {
        public static class ClickTraderEditableHeaderUI {
        }
}
