/*
 * Handles OK and Cancel on a text input dialog, telling them apart by command label. It hides the
 * dialog, and on OK it passes the typed text to the dialog's onInput and then either sends a
 * pending chat message or refreshes the game panel. In every case it returns to the game canvas in
 * full-screen mode.
 */
package com.dorverio.onepiece;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import unnamed.ChatBox;
import unnamed.GameState;
import unnamed.MainCanvas;

final class MenuCommandListener implements CommandListener {
    private TextInputDialog owner;

    MenuCommandListener(TextInputDialog owner) {
        this.owner = owner;
    }

    public final void commandAction(Command cmd, Displayable disp) {
        TextInputDialog.active = false;
        TextInputDialog.setShown(owner, false);
        if (cmd.getLabel().equals("OK")) {
            owner.onInput(owner.textField.getString());
            if (ChatBox.pending) {
                // An empty chat input is not sent, but the pending flag is still cleared below.
                if (ChatBox.getInstance().input.getText().length() > 0) {
                    ChatBox.getInstance().send();
                }
                ChatBox.pending = false;
            }
            else if (MainCanvas.currentView == MainCanvas.gameView && MainCanvas.gameView.panel.selected != null) {
                MainCanvas.gameView.panel.refresh(GameState.instance.inputValue);
            }
        }
        if (cmd.getLabel().equals("Cancel")) {
            ChatBox.pending = false;
        }
        Display.getDisplay(GameMidlet.instance).setCurrent(GameMidlet.gameCanvas);
        GameMidlet.gameCanvas.setFullScreenMode(true);
        System.gc();
    }
}
