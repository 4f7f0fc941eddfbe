/*
 * Wraps a Graphics object, multiplying every logical coordinate and size by the shared scale
 * before drawing and dividing translation offsets back down when they are read. The g field must
 * be assigned before any call.
 */
package com.dorverio.onepiece;

import javax.microedition.lcdui.Graphics;

public final class ScaledGraphics {

    public static int scale = 1;
    public Graphics g;

  
    public final void drawImage(GameImage image, int x, int y, int anchor) {
        g.drawImage(image.image, x * scale, y * scale, anchor);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        int x1Line = x1 * scale;
        int y1Line = y1 * scale;
        int x2Line = x2 * scale;
        int y2Line = y2 * scale;
        // Thickens the line to scale pixels: with scale 2, pass 0 draws the line and pass 1 adds
        // copies shifted by (1,1), (1,0) and (0,1), filling a 2-by-2 pen.
        for (int i = 0; i < scale; i++) {
            g.drawLine(x1Line + i, y1Line + i, x2Line + i, y2Line + i);
            if (i > 0) {
                g.drawLine(x1Line + i, y1Line, x2Line + i, y2Line);
                g.drawLine(x1Line, y1Line + i, x2Line, y2Line + i);
            }
        }
    }

    public final void drawRect(int x, int y, int width, int height) {
        int xRect = x * scale;
        int yRect = y * scale;
        int widthRect = width * scale;
        int heightRect = height * scale;
        // Draws scale nested outlines, each inset one pixel per side: with scale 2, a 10-by-10
        // rectangle at (3,3) draws at (6,6) with size 20 and at (7,7) with size 18.
        for (int i = 0; i < scale; i++) {
            g.drawRect(xRect + i, yRect + i, widthRect - (i << 1), heightRect - (i << 1));
        }
    }

    public final void drawRegion(GameImage image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        g.drawRegion(image.image, xSrc * scale, ySrc * scale, width * scale, height * scale, transform, xDest * scale, yDest * scale, anchor);
    }

    public final void drawString(String str, int x, int y, int anchor) {
        g.drawString(str, x * scale, y * scale, anchor);
    }

    public final void fillRect(int x, int y, int width, int height) {
        g.fillRect(x * scale, y * scale, width * scale, height * scale);
    }

    public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        // Corners always use a 4-unit arc, scaled like the other values.
        g.fillRoundRect(x * scale, y * scale, width * scale, height * scale, 4 * scale, 4 * scale);
    }

    /**
     * Divides by scale so callers get offsets in logical units; integer division drops any
     * remainder.
     */
    public final int getTranslateX() { return g.getTranslateX() / scale; }

    public final int getTranslateY() { return g.getTranslateY() / scale; }

    public final void setClip(int x, int y, int width, int height) {
        g.setClip(x * scale, y * scale, width * scale, height * scale);
    }

    public final void setColor(int dwRGB) { g.setColor(dwRGB); }

    public final void translate(int x, int y) {
        g.translate(x * scale, y * scale);
    }
}
