/*
 * Lists five stored player scores in rows that ease in from the left over the animating scene,
 * with a back label in a footer rising from below. Key 5 starts the slide back out, and when the
 * rows reach -70 the menu screen is activated and shown.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class PlayerListScreen extends GameScreen {
    private int footerY;
    private int slideX;
    private boolean closing;
    private int centerX;
    private int step;
    private int delta;
    private int targetY;

    public PlayerListScreen() {
        this.footerY = GameCanvas.height + 40;
        this.centerX = GameCanvas.width / 2;
        this.slideX = -70;
        // The footer rests 19 pixels above the bottom edge.
        this.targetY = GameCanvas.height - 19;
    }

    public final void update() {
        // Input is discarded until the rows finish arriving at the centre.
        if (this.slideX < this.centerX) GameCanvas.resetKeys();
        if (GameCanvas.keys[5]) {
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
            // Each frame covers half the remaining distance and snaps when the half-step falls
            // under 2. For example, from -70 to 120 the rows land at 25, 72, 96, 108, 114 and 117,
            // then 120.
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
        if (this.closing && this.slideX <= -70) {
            GameCanvas.menu.activate();
            GameCanvas.menu.show();
            // Resetting closing lets the next visit replay the slide-in from -70.
            this.closing = false;
        }
    }

    public final void render(Graphics graphics) {
        GameWorld.background.render(graphics);
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        for (int i = 0; i < 5; i++) {
            // Five slots centred on slideX start 63 pixels above mid-screen and sit 21 apart. The
            // text rows use offsets 5 pixels lower.
            graphics.drawImage(GameWorld.slotImage, this.slideX, GameCanvas.height / 2 - 63 + i * 21, 17);
        }
        for (int i = 0; i < 5; i++) {
            GameCanvas.text.draw(graphics, new StringBuffer("Pemain ").append(i + 1).toString(), this.slideX - 50, GameCanvas.height / 2 - 58 + i * 21, 0);
            // Reads playerScores[0..4], so that array must hold at least five entries. Players are
            // labelled starting from 1.
            GameCanvas.text.draw(graphics, new StringBuffer(String.valueOf(GameData.playerScores[i])).append(" ").toString(), this.slideX + 50, GameCanvas.height / 2 - 58 + i * 21, 1);
        }
        // Anchor 17 is TOP|HCENTER, which centres the arrow horizontally above the footer label.
        graphics.drawImage(ImageStore.arrow, GameCanvas.width / 2, this.footerY, 17);
        GameCanvas.text.draw(graphics, "Kembali", GameCanvas.width / 2 - 1, this.footerY + 1, 2);
    }

    private static int abs(int a) {
        if (a < 0) return -a;
        return a;
    }

    static {
        new Random(System.currentTimeMillis());
    }
}
