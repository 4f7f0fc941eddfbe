/*
 * Holds one MIDP image in a public field that stays null until something assigns it.
 */
package com.dorverio.onepiece;

import javax.microedition.lcdui.Image;

public final class GameImage {
    public Image image;
}
