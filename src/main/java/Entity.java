/*
 * A sprite moving horizontally on screen. Each update adds speed to x and flags removal once the
 * sprite is fully past either edge, and render draws it centred on x,y.
 */
import javax.microedition.lcdui.Graphics;

final class Entity {
    int x;
    int y;
    int speed;
    int sprite;
    boolean removed;

    Entity(int sprite, int x, int y, int speed) {
        this.sprite = sprite;
        this.x = x;
        this.y = y;
        this.speed = speed;
    }

    final void update() {
        this.x += this.speed;
        int half = GameWorld.spriteWidths[this.sprite] / 2;
        // Half the sprite width is allowed as margin, so a 12-wide sprite is flagged only beyond x
        // -6 or width+6.
        if (this.x < -half || this.x > GameCanvas.width + half) {
            this.removed = true;
        }
    }

    final void render(Graphics graphics) {
        graphics.drawRegion(GameWorld.sprites[this.sprite], 0, 0, GameWorld.spriteWidths[this.sprite],
                GameWorld.spriteHeights[this.sprite], 0, this.x, this.y, Graphics.HCENTER | Graphics.VCENTER);
    }
}
