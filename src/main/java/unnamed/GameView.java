/*
 * Fills the screen black and draws white outlines and text, leaving the top rows to SettingsPanel.
 * Presses are split at the same boundary as the drawing, so a press acts on whatever was drawn
 * under it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.dorverio.onepiece.GameCanvas;
import com.dorverio.onepiece.ScaledGraphics;
import com.dorverio.onepiece.TextInputDialog;

// The game screen: the settings panel at the top, the chat line at the bottom.
public final class GameView {
    public final SettingsPanel panel = new SettingsPanel();

    public void paint(ScaledGraphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(0xFFFFFF);
        panel.paint(g);
        // With a 320-pixel screen and 20-pixel rows, the chat row spans y 300 to 319; the -1 sizes
        // keep the outline inside it.
        int chatY = GameCanvas.screenHeight - SettingsPanel.ROW_HEIGHT;
        g.drawRect(0, chatY, GameCanvas.screenWidth - 1, SettingsPanel.ROW_HEIGHT - 1);
        g.drawString("Chat: " + ChatBox.getInstance().sent, 4, chatY + 4, Graphics.TOP | Graphics.LEFT);
    }

    public void onPress(int x, int y) {
        // This is checked first, so if the screen is short enough for the settings rows and chat
        // row to overlap, the chat row wins.
        if (y >= GameCanvas.screenHeight - SettingsPanel.ROW_HEIGHT) {
            ChatBox.pending = true;
            TextInputDialog.setShown(ChatBox.getInstance().input, true);
        }
        else {
            panel.onPress(x, y);
        }
    }
}
