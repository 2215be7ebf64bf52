package obtator.jutils;

public class ModalHost {
}
