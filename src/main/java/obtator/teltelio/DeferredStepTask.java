package obtator.teltelio;

public class DeferredStepTask {
}
