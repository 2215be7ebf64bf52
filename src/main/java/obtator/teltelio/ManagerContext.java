package obtator.teltelio;

public interface ManagerContext {
}
