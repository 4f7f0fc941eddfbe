package PelbeRa.microedition.midlet;

import javax.microedition.lcdui.Display;

public abstract class MIDlet extends javax.microedition.midlet.MIDlet {

    public static Display z = null;

    public MIDlet() {
        z = Display.getDisplay(this);
    }
}
