/*
 * Full-screen game canvas base that sizes a logical screen from the device size and
 * ScaledGraphics.scale. It maps pointer events into that logical space for subclasses, and it runs
 * a fixed-pace update and paint loop when used as a thread's Runnable.
 */
package com.dorverio.onepiece;

import PelbeRa.microedition.lcdui.Canvas;

public abstract class GameCanvas extends Canvas implements Runnable {

    private static boolean running;
    public static int screenWidth;
    public static int screenHeight;
    public static int halfWidth;
    public static int halfHeight;

    public GameCanvas() {
        setFullScreenMode(true);
        int width = super.getWidth();
        int height = super.getHeight();
        ScaledGraphics.scale = 1;

        // Rounds up, so with scale 2 a 241-pixel width gives (241 + 1) / 2 = 121 logical columns;
        // with scale 1 it equals the device width.
        screenWidth = (width + ScaledGraphics.scale - 1) / ScaledGraphics.scale;
        screenHeight = (height + ScaledGraphics.scale - 1) / ScaledGraphics.scale;
        halfWidth = screenWidth / 2;
        halfHeight = screenHeight / 2;
    }

    protected final void pointerDragged(int x, int y) {
        onDrag(x / ScaledGraphics.scale, y / ScaledGraphics.scale);
    }

    protected final void pointerPressed(int x, int y) {
        onPress(x / ScaledGraphics.scale, y / ScaledGraphics.scale);
    }

    protected final void pointerReleased(int x, int y) {
        onRelease(x / ScaledGraphics.scale, y / ScaledGraphics.scale);

    }

    protected abstract void update();

    protected abstract void onPress(int x, int y);

    protected abstract void onDrag(int x, int y);

    protected abstract void onRelease(int x, int y);

    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000L );
    }

    // Game loop: each frame takes at least 40 ms.
    public void run() {
        running = true;
        while (running) {
            long cur = System.currentTimeMillis();
            update();
            repaint();
            // serviceRepaints waits for the paint to finish, so the measured time covers both the
            // update and the drawing.
            serviceRepaints();
            cur = System.currentTimeMillis() - cur;
            try {
                // A frame that took 15 ms sleeps 25 ms to reach 40 ms; a 50 ms frame still sleeps
                // 1 ms so other threads get to run.
                if (cur < 40) {
                    Thread.sleep(40 - cur);
                }
                else {
                    Thread.sleep(1);
                }
            }
            catch (InterruptedException ex) {
            }
        }
    }
}
