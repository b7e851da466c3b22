/*
 * Base for screens driven by the canvas loop. activate makes a screen current; restart empties the
 * world's entity lists, clears flags, zeroes the score and builds a fresh play screen.
 */
import javax.microedition.lcdui.Graphics;

public abstract class GameScreen {
    static boolean gameOver;

    public abstract void update();

    public abstract void render(Graphics graphics);

    public void show() {
    }

    public final void activate() {
        GameCanvas.screen = this;
    }

    static void restart() {
        gameOver = false;
        GameWorld.effects.removeAllElements();
        GameWorld.fish.removeAllElements();
        GameWorld.items.removeAllElements();
        GameWorld.started = false;
        GameWorld.paused = false;
        GameData.score = 0;
        GameCanvas.game = new PlayScreen();
    }
}
