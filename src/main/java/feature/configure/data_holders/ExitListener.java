package feature.configure.data_holders;

public class ExitListener {
}
