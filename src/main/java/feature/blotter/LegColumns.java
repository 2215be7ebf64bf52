package feature.blotter;

public class LegColumns {
}
