package jsmart;

public class ArSmartMod {
}
