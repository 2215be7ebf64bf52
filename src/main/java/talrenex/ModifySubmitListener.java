package talrenex;

public class ModifySubmitListener {
}
