package jclient.page;

import java.awt.event.ActionListener;

public class PageTag {

}
