package pelbetec;

public class AutoComboMktAction {
}
