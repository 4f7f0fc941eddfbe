package unnamed;

import javax.microedition.lcdui.Graphics;

import com.dorverio.onepiece.GameCanvas;
import com.dorverio.onepiece.ScaledGraphics;
import com.dorverio.onepiece.TextInputDialog;

// Shows the player's settings as rows; a press on a row lets the player type its new value.
public final class SettingsPanel {
    public static final int ROW_HEIGHT = 20;
    private static final String[] ROWS = {"Host", "Port"};
    public Settings settings;
    public String selected;
    private final TextInputDialog input = new TextInputDialog("Settings");

    public void paint(ScaledGraphics g) {
        String[] values = {settings.host, String.valueOf(settings.port)};
        for (int i = 0; i < ROWS.length; i++) {
            g.drawRect(0, i * ROW_HEIGHT, GameCanvas.screenWidth - 1, ROW_HEIGHT - 1);
            g.drawString(ROWS[i] + ": " + values[i], 4, i * ROW_HEIGHT + 4, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void onPress(int x, int y) {
        // Integer division picks the row: y 0..19 is Host, 20..39 is Port, and lower presses are
        // ignored.
        if (y / ROW_HEIGHT < ROWS.length) {
            selected = ROWS[y / ROW_HEIGHT];
            TextInputDialog.setShown(input, true);
        }
    }

    // Writes the typed value into the selected setting and saves the settings.
    public void refresh(String value) {
        // This compares references, so selected must be the ROWS element itself, not merely an
        // equal string.
        if (selected == ROWS[0]) {
            settings.host = value;
        }
        else {
            try {
                // A value that is not a number leaves the port unchanged, yet the settings are
                // still saved below.
                settings.port = Integer.parseInt(value);
            }
            catch (NumberFormatException ex) {
            }
        }
        settings.save();
        // Once cleared, a refresh without a new row press falls into the port branch.
        selected = null;
    }
}
