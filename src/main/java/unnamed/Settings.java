/*
 * load starts from the defaults and replaces them only when the settings record exists; a
 * non-numeric port throws out of load. save writes the pair back in the same text form and prints
 * and ignores record store errors.
 */
package unnamed;

import javax.microedition.rms.RecordStoreException;

import com.dorverio.onepiece.GameMidlet;

// The player's settings: the game server that the chat connects to, saved as "host:port".
public final class Settings {
    public String host = "localhost";
    public int port = 5555;

    public static Settings load() {
        Settings settings = new Settings();
        byte[] data = GameMidlet.loadRecord(RecordNames.SETTINGS);
        if (data != null) {
            String text = new String(data);
            // Splitting at the last colon lets the host contain colons: "::1:5555" gives host
            // "::1" and port 5555.
            int colon = text.lastIndexOf(':');
            settings.host = GameMidlet.substringFrom(text, 0, colon);
            settings.port = Integer.parseInt(text.substring(colon + 1));
        }
        return settings;
    }

    public void save() {
        try {
            GameMidlet.saveRecord(RecordNames.SETTINGS, (host + ":" + port).getBytes());
        }
        catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
}
