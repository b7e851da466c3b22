/*
 * Draws a scrolling water backdrop: update advances a pixel offset by one per call, wrapping at
 * 32, and render fills the screen and tiles arcs shifted by that offset.
 */
import javax.microedition.lcdui.Graphics;

final class Background {
    private int offset;

    final void update() {
        this.offset = (this.offset + 1) % 32;
    }

    final void render(Graphics graphics) {
        graphics.setColor(0x004C8C);
        graphics.fillRect(0, 0, GameCanvas.width, GameCanvas.height);
        graphics.setColor(0x2070B0);
        for (int y = 8; y < GameCanvas.height; y += 24) {
            // Starting one tile left of the offset keeps the left edge covered as the arcs slide
            // right.
            for (int x = this.offset - 32; x < GameCanvas.width; x += 32) {
                graphics.drawArc(x, y, 16, 6, 0, 180);
            }
        }
    }

    final void reset() {
        this.offset = 0;
    }
}
