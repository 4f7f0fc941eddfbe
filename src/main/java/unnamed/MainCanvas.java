/*
 * On construction it registers itself and a single GameView as statics, then forwards each paint
 * and press to currentView; updates, drags and releases do nothing. It must be constructed before
 * ResourceLoader.init, which reads gameView.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.dorverio.onepiece.GameCanvas;
import com.dorverio.onepiece.ScaledGraphics;

public final class MainCanvas extends GameCanvas {
    public static MainCanvas screen;
    public static GameView gameView;
    public static GameView currentView;
    private final ScaledGraphics graphics = new ScaledGraphics();

    public MainCanvas() {
        screen = this;
        gameView = new GameView();
        currentView = gameView;
    }

    protected void paint(Graphics g) {
        // The one ScaledGraphics is reused each frame and rebound to that frame's Graphics.
        graphics.g = g;
        currentView.paint(graphics);
    }

    protected void update() {
    }

    protected void onPress(int x, int y) {
        currentView.onPress(x, y);
    }

    protected void onDrag(int x, int y) {
    }

    protected void onRelease(int x, int y) {
    }
}
