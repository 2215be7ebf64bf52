package norveza;

public class HeaderEditor {
}
