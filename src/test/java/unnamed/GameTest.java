/*
 * Starts the MIDlet once in a headless MicroEmulator and drives it through DisplayAccess. Each
 * test sends presses and commands, calls settle, then checks screens, pixels, record stores, saved
 * settings or a local ServerSocket. All tests share the running game and its singletons, so each
 * one ends back on the canvas and undoes any scale change in a finally block.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.dorverio.onepiece.GameCanvas;
import com.dorverio.onepiece.GameMidlet;
import com.dorverio.onepiece.ScaledGraphics;
import com.dorverio.onepiece.SocketWrapper;

public class GameTest {
    /**
     * This is null until start first runs; the guard in start lets other test classes call it
     * without launching a second emulator.
     */
    public static DisplayAccess display;

    @BeforeClass
    public static void start() throws InterruptedException {
        if (display == null) {
            Headless.main(new String[]{"--usesystemclassloader", "com.dorverio.onepiece.GameMidlet"});
            display = MIDletBridge.getMIDletAccess().getDisplayAccess();
            // Polls up to 500 times at 10 ms, about 5 seconds, for the first screen to appear.
            for (int i = 0; i < 500 && display.getCurrent() == null; i++) {
                Thread.sleep(10);
            }
        }
    }

    // Waits until the phone has handled the events sent so far, and the screen changes they asked for.
    public static void settle() throws InterruptedException {
        // The second round ensures that work queued while the first was drained, such as a
        // setCurrent, has also run; each round fails the test after 5 seconds.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            Display.getDisplay(GameMidlet.instance).callSerially(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
    }

    private static void press(int x, int y) throws InterruptedException {
        display.pointerPressed(x, y);
        settle();
    }

    private static void answer(String text, String label) throws InterruptedException {
        TextBox box = (TextBox) display.getCurrent();
        box.setString(text);
        // The command type is OK for both labels, so only the label separates an OK answer from a
        // Cancel.
        display.commandAction(new Command(label, Command.OK, 1), box);
        settle();
        // Every answer, accepted or cancelled, must bring back the full-screen canvas.
        assertSame(MainCanvas.screen, display.getCurrent());
        assertTrue(display.isFullScreenMode());
    }

    private static boolean white(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte, so only pure white counts.
        return (rgb[0] & 0xFFFFFF) == 0xFFFFFF;
    }

    @Test
    public void startShowsTheCanvasFullScreenAndRunsItsLoop() {
        assertSame(MainCanvas.screen, display.getCurrent());
        assertTrue(display.isFullScreenMode());
        boolean looping = false;
        // Finds GameCanvas.run on some live thread's stack, which shows that the game loop thread
        // exists.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                looping |= frame.getClassName().equals(GameCanvas.class.getName()) && frame.getMethodName().equals("run");
            }
        }
        assertTrue(looping);
        Image image = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
        display.paint(image.getGraphics());
        // The corner lies on the white outline of the first settings row, and the centre is
        // expected on the black fill.
        assertTrue(white(image, 0, 0));
        assertFalse(white(image, GameCanvas.halfWidth, GameCanvas.halfHeight));
    }

    @Test
    public void pressIsDividedByScale() throws InterruptedException {
        ScaledGraphics.scale = 2;
        try {
            // With ROW_HEIGHT 20 this presses (10, 30); divided by 2 it lands at (5, 15) in row 0,
            // Host, whereas an undivided press would select Port.
            press(10, SettingsPanel.ROW_HEIGHT + 10);
        }
        finally {
            ScaledGraphics.scale = 1;
        }
        assertEquals("Host", MainCanvas.gameView.panel.selected);
        answer("", "Cancel");
    }

    @Test
    public void drawStringScalesAndKeepsItsAnchor() {
        Image image = Image.createImage(80, 80);
        ScaledGraphics graphics = new ScaledGraphics();
        graphics.g = image.getGraphics();
        ScaledGraphics.scale = 2;
        try {
            graphics.setColor(0x000000);
            // Scaled by 2, this fills the whole 80 by 80 image black.
            graphics.fillRect(0, 0, 40, 40);
            graphics.setColor(0xFFFFFF);
            graphics.drawString("W", 5, 10, Graphics.TOP | Graphics.LEFT);
        }
        finally {
            ScaledGraphics.scale = 1;
        }
        boolean drawn = false;
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 80; x++) {
                if (white(image, x, y)) {
                    // Text anchored at (5, 10) scales to (10, 20), so no white pixel may lie above
                    // or to the left of that point.
                    assertTrue(x >= 10 && y >= 20);
                    drawn = true;
                }
            }
        }
        assertTrue(drawn);
    }

    @Test
    public void recordsAreStoredInvertedAndOnlyTheGamesAreDeleted() throws Exception {
        String name = RecordNames.PREFIX + "test";
        GameMidlet.saveRecord(name, new byte[]{1, 2, 3});
        RecordStore store = RecordStore.openRecordStore(name, false);
        // Each byte is stored bitwise inverted: 1, 2 and 3 become -2, -3 and -4.
        assertArrayEquals(new byte[]{~1, ~2, ~3}, store.getRecord(1));
        store.closeRecordStore();
        assertArrayEquals(new byte[]{1, 2, 3}, GameMidlet.loadRecord(name));
        assertNull(GameMidlet.loadRecord(RecordNames.PREFIX + "absent"));

        RecordStore.openRecordStore("other", true).closeRecordStore();
        // Only stores whose names carry the game's prefix are removed, leaving "other" as the only
        // store.
        GameMidlet.deleteMatchingRecords();
        assertNull(GameMidlet.loadRecord(name));
        assertEquals("other", RecordStore.listRecordStores()[0]);
        GameMidlet.deleteRecord("other");
        assertNull(RecordStore.listRecordStores());
    }

    @Test
    public void substringFromCutsFromStartIndex() {
        // The end index is exclusive, as with String.substring.
        assertEquals("cd", GameMidlet.substringFrom("abcdef", 2, 4));
    }

    @Test
    public void typedValueIsWrittenIntoTheSelectedSettingAndSaved() throws InterruptedException {
        // With ROW_HEIGHT 20, y 25 falls inside the second row, Port.
        int port = SettingsPanel.ROW_HEIGHT + 5;
        press(5, port);
        answer("6123", "OK");
        assertEquals(6123, Settings.load().port);
        assertNull(MainCanvas.gameView.panel.selected);

        // Neither the cancelled answer nor the non-numeric one may change the saved 6123.
        press(5, port);
        answer("7000", "Cancel");
        press(5, port);
        answer("not a port", "OK");
        assertEquals(6123, Settings.load().port);

        press(5, 5);
        answer("example.test", "OK");
        assertEquals("example.test", Settings.load().host);
    }

    @Test
    public void chatSendsNonEmptyLinesToTheServer() throws Exception {
        // Port 0 takes any free port, so the test does not depend on the default 5555.
        ServerSocket server = new ServerSocket(0);
        try {
            // This changes only the shared settings object in memory; nothing is saved to the
            // record store.
            ChatBox.getInstance().settings.host = "localhost";
            ChatBox.getInstance().settings.port = server.getLocalPort();
            int chatLine = GameCanvas.screenHeight - 5;
            press(5, chatLine);
            assertTrue(ChatBox.pending);
            answer("hello", "OK");
            server.setSoTimeout(5000);
            // Each line uses its own connection, so one accept and one readUTF receive the whole
            // line.
            Socket client = server.accept();
            assertEquals("hello", new DataInputStream(client.getInputStream()).readUTF());
            client.close();
            assertEquals("hello", ChatBox.getInstance().sent);
            assertFalse(ChatBox.pending);

            press(5, chatLine);
            answer("", "OK");
            press(5, chatLine);
            answer("ignored", "Cancel");
            assertFalse(ChatBox.pending);
            // Waiting 300 ms with no connection shows that the empty and cancelled lines were
            // never sent.
            server.setSoTimeout(300);
            try {
                server.accept();
                fail("an empty or cancelled line was sent");
            }
            catch (SocketTimeoutException expected) {
            }
        }
        finally {
            server.close();
        }
        try {
            // Once the server is closed its port refuses connections, and SocketWrapper must
            // report that as an IOException.
            new SocketWrapper("localhost", server.getLocalPort());
            fail("a refused connection was not reported");
        }
        catch (IOException expected) {
        }
    }
}
