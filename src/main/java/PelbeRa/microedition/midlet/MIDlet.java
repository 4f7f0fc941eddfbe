/*
 * Publishes this MIDlet's Display in a static field at construction, so any class can switch
 * screens through it.
 */
package PelbeRa.microedition.midlet;

import javax.microedition.lcdui.Display;

public abstract class MIDlet extends javax.microedition.midlet.MIDlet {

    public static Display display = null;

    public MIDlet() {
        display = Display.getDisplay(this);
    }
}
