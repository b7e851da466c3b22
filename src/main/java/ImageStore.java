/*
 * Holds the arrow image, loaded by the canvas and drawn by the menu.
 */
import javax.microedition.lcdui.Image;

final class ImageStore {
    static Image arrow;
}
