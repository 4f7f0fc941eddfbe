package com.dorverio.onepiece;

import javax.microedition.lcdui.Graphics;

public final class ScaledGraphics {

    public static int scale = 1;
    public Graphics g;

  
    public final void drawImage(GameImage image, int x, int y, int anchor) {
        int xImage = x * scale;
        int yImage = y * scale;
        g.drawImage(image.image, xImage, yImage, anchor);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        int x1Line = x1 * scale;
        int y1Line = y1 * scale;
        int x2Line = x2 * scale;
        int y2Line = y2 * scale;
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
        for (int i = 0; i < scale; i++) {
            g.drawRect(xRect + i, yRect + i, widthRect - (i << 1), heightRect - (i << 1));
        }
    }

    public final void drawRegion(GameImage image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        int xDestRegion = xDest * scale;
        int yDestRegion = yDest * scale;
        int xSrcRegion = xSrc * scale;
        int ySrcRegion = ySrc * scale;
        int widthRegion = width * scale;
        int heightRegion = height * scale;
        g.drawRegion(image.image, xSrcRegion, ySrcRegion, widthRegion, heightRegion, transform, xDestRegion, yDestRegion, anchor);
    }

    public final void drawString(String str, int x, int y, int anchor) {
        int xString = x * scale;
        int yString = y * scale;
        g.drawString(str, xString, yString, anchor);
    }

    public final void fillRect(int x, int y, int width, int height) {
        int xRect = x * scale;
        int yRect = y * scale;
        int widthRect = width * scale;
        int heightRect = height * scale;
        g.fillRect(xRect, yRect, widthRect, heightRect);
    }

    public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        int xRoundRect = x * scale;
        int yRoundRect = y * scale;
        int widthRoundRect = width * scale;
        int heightRoundRect = height * scale;
        int arcWidthRoundRect = 4 * scale;
        int arcHeightRoundRect = 4 * scale;
        g.fillRoundRect(xRoundRect, yRoundRect, widthRoundRect, heightRoundRect, arcWidthRoundRect, arcHeightRoundRect);
    }

    public final int getTranslateX() { return g.getTranslateX() / scale; }

    public final int getTranslateY() { return g.getTranslateY() / scale; }

    public final void setClip(int x, int y, int width, int height) {
        int xClip = x * scale;
        int yClip = y * scale;
        int widthClip = width * scale;
        int heightClip = height * scale;
        g.setClip(xClip, yClip, widthClip, heightClip);
    }

    public final void setColor(int dwRGB) { g.setColor(dwRGB); }

    public final void translate(int x, int y) {
        int xTranslate = x * scale;
        int yTranslate = y * scale;
        g.translate(xTranslate, yTranslate);
    }
}
