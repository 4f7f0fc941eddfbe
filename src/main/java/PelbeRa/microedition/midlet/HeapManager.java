/*
 * Shows a heap monitor screen: a three-row list of total memory, free memory and active thread
 * count. A background thread, started by the constructor at maximum priority, rewrites the list on
 * a timer. The list's set command opens a form for the refresh interval. Confirming that form
 * turns on a garbage collection before every refresh and swaps set for cancel, and cancel on the
 * list turns it off again. Back returns to the screen saved by rememberCurrent, which callers
 * invoke just before showing this list.
 */
package PelbeRa.microedition.midlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class HeapManager extends List implements Runnable, CommandListener, ItemCommandListener {

    Form form = new Form("Translate by HoangLong");
    TextField intervalField = new TextField("Thời gian Tự động Clean-up (Giây):", "5", 1024, TextField.NUMERIC);
    StringItem manual = new StringItem(null, "Thiết lập", Item.BUTTON);
    /**
     * Bound to this instance in the field initializer but only started at the end of the
     * constructor, once the commands and items exist.
     */
    Thread thread = new Thread(this);
    Command set, back, ok, cancel;
    Displayable previous;
    /**
     * Last text written to each row; show rebuilds all three on every cycle.
     */
    String total = null, free = null, quantity = null;
    boolean autoCleanup = false;

    public void rememberCurrent() {
        // Called at construction and again by callers just before they switch to this list, so
        // back returns to whatever was on screen at that moment.
        previous = MIDlet.display.getCurrent();
    }

    // Refreshes the statistics every intervalField seconds (at least 1; 5 while it holds no number), collecting garbage first when enabled.
    public void run() {
        try {
            while (true) {
                if (autoCleanup) {
                    Runtime.getRuntime().gc();
                }
                show();
                int seconds = 5;
                try {
                    // The field is read on every cycle, so a newly typed interval applies after
                    // the current sleep ends, even if OK is never pressed.
                    seconds = Math.max(1, Integer.parseInt(intervalField.getString()));
                }
                catch (NumberFormatException e) {
                }
                Thread.sleep(1000 * seconds);
            }
        } catch (InterruptedException e) {
        }
    }

    public void show() {
        total = "Total: " + Runtime.getRuntime().totalMemory();
        set(0, total, null);
        free = "Free: " + Runtime.getRuntime().freeMemory();
        set(1, free, null);
        quantity = "Threads: " + Thread.activeCount();
        set(2, quantity, null);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == set) {
                MIDlet.display.setCurrent(form);
            }
            if (command == cancel) {
                removeCommand(cancel);
                addCommand(set);
                autoCleanup = false;
            }
            if (command == back) {
                MIDlet.display.setCurrent(previous);
            }
        }
        // The cancel command is attached to both the list and the form, so the displayable check
        // decides whether it turns off cleanup or only leaves the form.
        if (displayable == form) {
            if (command == ok) {
                removeCommand(set);
                addCommand(cancel);
                autoCleanup = true;
                MIDlet.display.setCurrent(this);
            }
            if (command == cancel) {
                MIDlet.display.setCurrent(this);
            }
        }
    }

    public void commandAction(Command command, Item item) {
        if (command == set) {
            MIDlet.display.setCurrent(this);
            // The form's button runs one collection right away, whatever the autoCleanup flag
            // says.
            System.gc();
        }
    }

    public HeapManager() {
        // The three placeholder rows exist so that show can overwrite indexes 0 to 2 through set.
        super("Heap Management", Choice.IMPLICIT, new String[]{"a", "b", "c"}, null);

        set = new Command("Cài đặt", Command.OK, 2);
        back = new Command("Hide", Command.BACK, 2);
        ok = new Command("OK", Command.OK, 2);
        cancel = new Command("Thiết lập", Command.CANCEL, 2);

        manual.setDefaultCommand(set);
        manual.setItemCommandListener(this);

        addCommand(set);
        addCommand(back);
        setCommandListener(this);

        form.append(intervalField);
        form.append(manual);

        form.addCommand(ok);
        form.addCommand(cancel);
        form.setCommandListener(this);

        rememberCurrent();

        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }
}
