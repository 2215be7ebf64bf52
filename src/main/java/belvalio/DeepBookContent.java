package belvalio;

public class DeepBookContent {
}
