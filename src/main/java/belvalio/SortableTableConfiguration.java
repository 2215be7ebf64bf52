package belvalio;

public class SortableTableConfiguration {
}
