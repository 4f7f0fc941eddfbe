/*
 * Wraps a MIDP TextBox that takes at most 64 characters and has OK and Cancel commands, handled by
 * a MenuCommandListener bound to this dialog. setShown puts the last accepted text back into the
 * box before showing it. onInput stores an accepted value both here and in the shared GameState.
 */
package com.dorverio.onepiece;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import unnamed.GameState;

// A text field of the game, filled in on the phone's own text screen.
public final class TextInputDialog {
    /**
     * There is one flag for all dialogs, so whichever dialog was last shown or hidden sets it.
     */
    public static boolean active;
    TextBox textField;
    private String text = "";

    public TextInputDialog(String title) {
        textField = new TextBox(title, "", 64, TextField.ANY);
        textField.addCommand(new Command("OK", Command.OK, 1));
        textField.addCommand(new Command("Cancel", Command.CANCEL, 1));
        textField.setCommandListener(new MenuCommandListener(this));
    }

    public static void setShown(TextInputDialog dialog, boolean shown) {
        active = shown;
        if (shown) {
            dialog.textField.setString(dialog.text);
            Display.getDisplay(GameMidlet.instance).setCurrent(dialog.textField);
        }
    }

    public void onInput(String value) {
        text = value;
        GameState.instance.inputValue = value;
    }

    public String getText() {
        return text;
    }
}
