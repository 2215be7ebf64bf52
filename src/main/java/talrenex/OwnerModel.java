package talrenex;

public class OwnerModel {
}
