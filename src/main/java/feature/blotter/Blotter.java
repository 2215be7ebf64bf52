package feature.blotter;

public class Blotter {
}
