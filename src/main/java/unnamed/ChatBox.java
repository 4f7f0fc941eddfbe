/*
 * Keeps one lazily created chat box. Each send opens a new connection to the configured host and
 * port, writes the dialog's text as a single writeUTF frame, flushes it, and always closes the
 * socket afterwards. Any failure is printed and dropped.
 */
package unnamed;

import java.io.DataOutputStream;

import com.dorverio.onepiece.SocketWrapper;
import com.dorverio.onepiece.TextInputDialog;

// The game view's chat line: sends the typed line to the game server.
public final class ChatBox {
    private static ChatBox instance;
    public static boolean pending;
    public TextInputDialog input = new TextInputDialog("Chat");
    public Settings settings;
    public String sent = "";

    public static ChatBox getInstance() {
        if (instance == null) {
            instance = new ChatBox();
        }
        return instance;
    }

    public void send() {
        SocketWrapper socket = null;
        try {
            socket = new SocketWrapper(settings.host, settings.port);
            DataOutputStream out = socket.openOutputStream();
            out.writeUTF(input.getText());
            out.flush();
            // This is set only after the write and flush succeed, so a failed send keeps the last
            // delivered line on screen.
            sent = input.getText();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
