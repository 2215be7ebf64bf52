package jtable.basic;

import java.awt.Component;

public class AlternatingHighlight extends Component {
}
