/*
 * Modal message box drawn over the current screen. show wraps the text to the screen width less
 * 40, stores soft-key labels, a listener and an icon sprite, and clears keys; while visible, the
 * canvas sends updates here instead of to the screen.
 */
import javax.microedition.lcdui.Graphics;

final class MessageBox {
    /**
     * Icon sprite indexes for the paralysis, growth and bomb offers.
     */
    static int[] keyIds = {4, 5, 6, 7};
    static boolean visible;
    static String[] lines;
    private static String left;
    private static String right;
    private static Runnable listener;
    private static int sprite;

    static void show(String text, String left, String right, Runnable listener, int sprite) {
        MessageBox.lines = GameCanvas.text.wrap(text, GameCanvas.width - 40);
        MessageBox.left = left;
        MessageBox.right = right;
        MessageBox.listener = listener;
        MessageBox.sprite = sprite;
        GameCanvas.resetKeys();
        visible = true;
    }

    static void update() {
        // && binds tighter than ||, so fire or the left soft key always confirms, and the right
        // soft key confirms only when there is no right label; with one, it just closes the box.
        if (GameCanvas.keys[5] || GameCanvas.keys[12] || GameCanvas.keys[13] && right == null) {
            visible = false;
            // visible is cleared before the listener runs, so a listener that shows a new box
            // keeps it visible.
            listener.run();
        } else if (GameCanvas.keys[13]) {
            visible = false;
        }
        GameCanvas.resetKeys();
    }

    static void render(Graphics graphics) {
        int lineHeight = GameCanvas.text.lineHeight();
        int spriteHeight = GameWorld.spriteHeights[sprite];
        // Height is the icon, one line per wrapped line, and 16 pixels of padding; an 18-high icon
        // and three 14-pixel lines give 76, centred vertically.
        int boxHeight = spriteHeight + lines.length * lineHeight + 16;
        int top = (GameCanvas.height - boxHeight) / 2;
        graphics.setColor(0x0A2A4A);
        graphics.fillRect(10, top, GameCanvas.width - 20, boxHeight);
        graphics.setColor(0xFFFFFF);
        graphics.drawRect(10, top, GameCanvas.width - 21, boxHeight - 1);
        graphics.drawRegion(GameWorld.sprites[sprite], 0, 0, GameWorld.spriteWidths[sprite], spriteHeight, 0,
                GameCanvas.width / 2, top + 6, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < lines.length; i++) {
            GameCanvas.text.draw(graphics, lines[i], GameCanvas.width / 2, top + spriteHeight + 10 + i * lineHeight, 2);
        }
        if (left != null) {
            // Labels sit in the bottom corners: align 0 left-anchored, align 1 right-anchored.
            GameCanvas.text.draw(graphics, left, 4, GameCanvas.height - lineHeight - 2, 0);
        }
        if (right != null) {
            GameCanvas.text.draw(graphics, right, GameCanvas.width - 4, GameCanvas.height - lineHeight - 2, 1);
        }
    }
}
