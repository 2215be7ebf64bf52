package feature.blotter;

public class BlotterToolbar {
}
