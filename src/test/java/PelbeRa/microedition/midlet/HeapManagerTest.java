/*
 * Drives the HeapManager screen through the emulator that GameTest starts. The first test opens
 * the monitor from the canvas and walks its commands, checking which screen each one leaves
 * current and how autoCleanup changes. The second test runs its refresh loop with blank and zero
 * intervals.
 */
package PelbeRa.microedition.midlet;

import static org.junit.Assert.*;

import java.lang.management.ManagementFactory;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

import unnamed.GameTest;
import unnamed.MainCanvas;

public class HeapManagerTest {

    /**
     * Fires a command, waits for the event queue to drain, and returns whichever screen is then
     * current.
     */
    private static Displayable command(Command command, Displayable displayable) throws InterruptedException {
        GameTest.display.commandAction(command, displayable);
        GameTest.settle();
        return GameTest.display.getCurrent();
    }

    @Test
    public void holdingZeroOpensTheHeapMonitor() throws InterruptedException {
        GameTest.start();
        // A held 5 must leave the canvas current; only a held 0 opens the monitor.
        GameTest.display.keyRepeated(Canvas.KEY_NUM5);
        GameTest.settle();
        assertSame(MainCanvas.screen, GameTest.display.getCurrent());
        GameTest.display.keyRepeated(Canvas.KEY_NUM0);
        GameTest.settle();
        HeapManager heap = (HeapManager) GameTest.display.getCurrent();
        assertTrue(heap.getString(0).startsWith("Total: "));

        assertSame(heap.form, command(heap.set, heap));
        assertSame(heap, command(heap.ok, heap.form));
        assertTrue(heap.autoCleanup);
        command(heap.cancel, heap);
        assertFalse(heap.autoCleanup);

        command(heap.set, heap);
        assertSame(heap, command(heap.cancel, heap.form));
        command(heap.set, heap);
        // This is called directly rather than through the display, with the manual source, and it
        // must still return to the monitor.
        heap.commandAction(heap.set, heap.manual);
        GameTest.settle();
        assertSame(heap, GameTest.display.getCurrent());

        assertSame(MainCanvas.screen, command(heap.back, heap));
    }

    @Test
    public void anEmptyOrZeroIntervalKeepsTheRefreshGoingWithoutABusyLoop() throws InterruptedException {
        GameTest.start();
        HeapManager heap = new HeapManager();
        // Interrupts the monitor's own thread so that only the test's threads run the loop.
        heap.thread.interrupt();
        String[] intervals = {"", "0"};
        for (int i = 0; i < intervals.length; i++) {
            heap.intervalField.setString(intervals[i]);
            Thread refresh = new Thread(heap);
            refresh.start();
            refresh.join(300);
            assertTrue(refresh.isAlive());
            // CPU time is measured in nanoseconds, so the bound is 0.1 s out of the 0.3 s waited;
            // a spinning loop would exceed it.
            assertTrue(ManagementFactory.getThreadMXBean().getThreadCpuTime(refresh.getId()) < 100000000L);
            refresh.interrupt();
        }
    }
}
