package feature.blotter;

public class BlotterController {
}
