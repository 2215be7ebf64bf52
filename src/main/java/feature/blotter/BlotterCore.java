package feature.blotter;

public class BlotterCore {
}
