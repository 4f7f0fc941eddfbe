package PelbeRa.microedition.lcdui;

import PelbeRa.microedition.midlet.MIDlet;
import PelbeRa.microedition.midlet.HeapManager;

public abstract class Canvas extends javax.microedition.lcdui.Canvas {

    HeapManager Embrace = new HeapManager();

 // Holding the 0 key opens the heap monitor; other repeated keys go to keyRepeatek.
 protected void keyRepeated(int keyCode) {
     if (keyCode == KEY_NUM0) {
     Embrace.renew();
     MIDlet.z.setCurrent(Embrace);
     }else {
         keyRepeatek(keyCode);
     }
 }

    protected void keyRepeatek(int keyCode) {


    }
 
 }
