/*
 * Application entry point that, on first start only, builds the main canvas, runs it on its own
 * thread, loads settings into the resource loader and shows the canvas's screen. Its static
 * helpers give the rest of the game several services: one bit-inverted record per named record
 * store, deletion of the stores that RecordNames selects, opening a platform URL before exiting,
 * and reading bundled resources.
 */
package com.dorverio.onepiece;

import PelbeRa.microedition.midlet.MIDlet;

import java.io.DataInputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.MainCanvas;
import unnamed.RecordNames;
import unnamed.ResourceLoader;
import unnamed.Settings;

public class GameMidlet extends MIDlet {

   
    public static boolean enabled = false;
    /**
     * Set by the constructor; destroy and openPlatformUrl act through it, so it must exist before
     * they run.
     */
    public static GameMidlet instance;
    public static MainCanvas gameCanvas;
    public static byte maxLevel = 4;
    public static byte level = 0;
    private static boolean started;

    public GameMidlet() { instance = this; }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        instance.notifyDestroyed();
    }

    protected void pauseApp() {
    }

    public static void destroy() {
        try {
            instance.destroyApp(true);
        }
        catch (MIDletStateChangeException ex) {
            ex.printStackTrace();
        }
    }

    public void startApp() {
        // startApp also runs again on resume after a pause, and this flag keeps a second canvas
        // and thread from being created.
        if (!started) {
            gameCanvas = new MainCanvas();
            new Thread(gameCanvas).start();
            ResourceLoader.init(Settings.load());
            Display.getDisplay(instance).setCurrent(MainCanvas.screen);
            started = true;
        }
    }

    // Inverts every byte in place; applied both when saving and when loading records.
    private static byte[] xorBytes(byte[] data) {
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                // Compound assignment narrows back to byte, so only the low 8 bits of the mask
                // apply: 0x0F becomes 0xF0, and a second pass restores 0x0F.
                data[i] ^= 0xFFFFFFFF;
            }
            return data;
        }
        else {
            return data;
        }
    }

    public static void saveRecord(String recordName, byte[] recordData) throws RecordStoreException {
        // The caller's array is inverted in place, so its contents are changed after this call.
        byte[] data = xorBytes(recordData);
        RecordStore recordStore = RecordStore.openRecordStore(recordName, true);
        try {
            // Each store holds a single record with id 1, which is overwritten once it exists.
            if (recordStore.getNumRecords() > 0) {
                recordStore.setRecord(1, data, 0, data.length);
            }
            else {
                recordStore.addRecord(data, 0, data.length);
            }
        }
        finally {
            recordStore.closeRecordStore();
        }
    }

    public static byte[] loadRecord(String recordName) {
        RecordStore recordStore;
        byte[] data = null;
        try {
            // Opening without create makes a missing store throw, and that, like any other failure
            // here, returns null.
            recordStore = RecordStore.openRecordStore(recordName, false);
            try {
                data = recordStore.getRecord(1);
            }
            finally {
                recordStore.closeRecordStore();
            }
        }
        catch (Exception ex) {
            return null;
        }
        return xorBytes(data);
    }

    public static void openPlatformUrl(String url) {
        try {
            instance.platformRequest(url);
            // The app exits right after the request; if the request throws, the stack trace is
            // printed and the app keeps running.
            instance.notifyDestroyed();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteMatchingRecords() {
        try {
            String[] recordStoreNames = RecordStore.listRecordStores();
            // Failures while listing or deleting are ignored, so some matching stores may remain.
            if (recordStoreNames != null) {
                for (int i = 0; i < recordStoreNames.length; i++) {
                    if (RecordNames.matches(recordStoreNames[i])) {
                        deleteRecord(recordStoreNames[i]);
                    }
                }
            }
        }
        catch (Exception ex) {
        }
    }

    public static void deleteRecord(String recordName) {
        try {
            RecordStore.deleteRecordStore(recordName);
        }
        catch (Exception ex) {
        }
    }

    public static String getPlatformName() {
        return "Java";
    }

    public static DataInputStream openResource(String resourceName) {
        // Resolves the name through the String class, so a name starting with a slash is read from
        // the root of the application's resources.
        return new DataInputStream("".getClass().getResourceAsStream(resourceName));
    }

    public static String substringFrom(String str, int startIndex, int endIndex) {
        return str.substring(startIndex, endIndex);
    }
}
