package jclient.popup;

import java.awt.Component;

public class IndexPanel extends Component {
}
