/*
 * Shows how many of four stored power-ups the player holds, over the still-animating scene, then
 * returns to gameplay. Rows ease in from the left and the footer rises from below using
 * halve-then-snap steps. Key 5 starts the reverse slide, and once the rows reach -70 the game
 * screen is activated and the world is marked started and unpaused.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class KeyBonusScreen extends GameScreen {
    private int footerY;
    private int slideX;
    private boolean closing;
    private int centerX;
    private int step;
    private int delta;
    private int targetY;

    public KeyBonusScreen() {
        this.footerY = GameCanvas.height + 40;
        this.centerX = GameCanvas.width / 2;
        this.slideX = -70;
        // The footer text rests 10 pixels above the bottom edge, raised by half a text line.
        this.targetY = GameCanvas.height - 10 - GameCanvas.text.lineHeight() / 2;
    }

    public final void update() {
        // Ignores input until the rows are centred.
        if (this.slideX < this.centerX) GameCanvas.resetKeys();
        if (GameCanvas.keys[5]) {
            // Cleared here so the same press is not read again on a later frame.
            GameCanvas.keys[5] = false;
            this.closing = true;
        }
        Ticker.tick();
        GameWorld.background.update();
        for (int i = 0; i < GameWorld.effects.size(); i++) {
            Entity effect = (Entity)GameWorld.effects.elementAt(i);
            effect.update();
        }
        for (int i = 0; i < GameWorld.fish.size(); i++) {
            Entity fish = (Entity)GameWorld.fish.elementAt(i);
            fish.update();
            if (fish.removed) GameWorld.fish.removeElementAt(i);
        }
        for (int i = 0; i < GameWorld.items.size(); i++) {
            Entity item = (Entity)GameWorld.items.elementAt(i);
            item.update();
            if (item.removed) GameWorld.items.removeElementAt(i);
        }
        if (!this.closing) {
            this.step = abs((this.slideX - this.centerX) / 2);
            if (this.step / 2 > 0) this.slideX += this.step;
            else this.slideX = this.centerX;
            this.delta = abs((this.footerY - this.targetY) / 2);
            if (this.delta / 2 > 0) this.footerY -= this.delta;
            else this.footerY = this.targetY;
        } else {
            this.step = abs((-70 - this.slideX) / 2);
            if (this.step / 2 > 0) this.slideX -= this.step;
            else this.slideX = -70;
            this.delta = abs((this.footerY - GameCanvas.height + 40) / 2);
            if (this.delta / 2 > 0) this.footerY += this.delta;
            else this.footerY = GameCanvas.height + 40;
        }
        // Hands control back to the game rather than the menu. Clearing closing lets the next
        // visit slide in again from -70.
        if (this.closing && this.slideX <= -70) {
            GameCanvas.game.activate();
            GameWorld.started = true;
            GameWorld.paused = false;
            this.closing = false;
        }
    }

    public final void render(Graphics graphics) {
        GameWorld.background.render(graphics);
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        for (int i = 0; i < 4; i++) {
            // Index i pairs a counter, a label and MessageBox.keyIds[i] for its icon, so all three
            // must stay in the same order.
            int[] keysCounter = {GameData.paralysisDoses, GameData.growthCount, GameData.bombs, GameData.invisibleCount};
            String[] names = {"Tombol 1", "Tombol 3", "Tombol 7", "Tombol 9"};
            // Rows sit 21 pixels apart starting at height/2 - 42; with height 320 they fall at
            // 118, 139, 160 and 181.
            graphics.drawImage(GameWorld.slotImage, this.slideX, GameCanvas.height / 2 - 42 + i * 21, 17);
            // Draws frame 0 of the icon sprite untransformed, centred (anchor 3 is
            // HCENTER|VCENTER) 50 pixels left of the row centre.
            graphics.drawRegion(GameWorld.sprites[MessageBox.keyIds[i]], 0, 0 * GameWorld.spriteHeights[MessageBox.keyIds[i]], GameWorld.spriteWidths[MessageBox.keyIds[i]], GameWorld.spriteHeights[MessageBox.keyIds[i]], 0, this.slideX - 50, GameCanvas.height / 2 - 32 + i * 21, 3);
            GameCanvas.text.draw(graphics, new StringBuffer().append(keysCounter[i]).toString(), this.slideX - 10, GameCanvas.height / 2 - 38 + i * 21, 1);
            GameCanvas.text.draw(graphics, "x", this.slideX - 32, GameCanvas.height / 2 - 38 + i * 21, 1);
            GameCanvas.text.draw(graphics, names[i], this.slideX + 50, GameCanvas.height / 2 - 38 + i * 21, 1);
        }
        GameCanvas.text.draw(graphics, "Kembali", GameCanvas.width / 2 - 5, this.footerY + 2, 2);
    }

    private static int abs(int a) {
        if (a < 0) return -a;
        return a;
    }

    static {
        new Random(System.currentTimeMillis());
    }
}
