package feature.blotter;

public class BlotterLayoutTypes {
}
