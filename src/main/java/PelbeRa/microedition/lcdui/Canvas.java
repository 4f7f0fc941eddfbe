package PelbeRa.microedition.lcdui;

import PelbeRa.microedition.midlet.MIDlet;
import PelbeRa.microedition.midlet.HeapManager;

/**
 * Adds a heap monitor, opened by holding the 0 key, to any canvas that extends this class.
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas {

    HeapManager heapManager = new HeapManager();

 // Holding the 0 key opens the heap monitor; other repeated keys go to otherKeyRepeated.
 protected void keyRepeated(int keyCode) {
     if (keyCode == KEY_NUM0) {
     // The current screen is recorded first so that Hide on the monitor returns to this canvas.
     heapManager.rememberCurrent();
     MIDlet.display.setCurrent(heapManager);
     }else {
         otherKeyRepeated(keyCode);
     }
 }

    /**
     * Does nothing by default. Subclasses override it to handle repeats of every key except 0.
     */
    protected void otherKeyRepeated(int keyCode) {


    }
 
 }
