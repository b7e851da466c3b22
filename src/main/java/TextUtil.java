/*
 * Draws white text in a small proportional font and splits text into lines that fit a pixel width.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class TextUtil {
    /**
     * Indexed by the align argument: 0 left, 1 right, 2 centred.
     */
    private static final int[] ANCHORS = {Graphics.LEFT, Graphics.RIGHT, Graphics.HCENTER};
    private final Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    final void draw(Graphics graphics, String text, int x, int y, int align) {
        graphics.setFont(this.font);
        graphics.setColor(0xFFFFFF);
        graphics.drawString(text, x, y, Graphics.TOP | ANCHORS[align]);
    }

    final String[] wrap(String text, int width) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int start = 0;
        // Runs one past the end with a synthetic newline so the last word is flushed.
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : '\n';
            if (c == ' ' || c == '\n') {
                int length = line.length();
                if (length > 0) {
                    line.append(' ');
                }
                line.append(text.substring(start, i));
                // If the new word overflows, the line so far is emitted and the word, minus its
                // joining space, starts the next line; a single word wider than the limit still
                // gets a line of its own.
                if (length > 0 && this.font.stringWidth(line.toString()) > width) {
                    lines.addElement(line.toString().substring(0, length));
                    line.delete(0, length + 1);
                }
                // A newline emits the current line even when empty, so "\n\n" yields a blank line.
                if (c == '\n') {
                    lines.addElement(line.toString());
                    line.setLength(0);
                }
                start = i + 1;
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    final int lineHeight() {
        return this.font.getHeight();
    }
}
