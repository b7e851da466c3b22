/*
 * Main play screen. The player fish moves on the arrow and digit keys, eats smaller fish, loses a
 * life to bigger ones and spends power-ups on digit keys. Each update first handles start, pause,
 * game over and exit, then moves the player, spawns fish, and moves and collides them. When a
 * power-up or lives run out, offer shows a yes/no box with this screen as listener, and run then
 * pauses the world and starts the chosen SMS sender on its own thread.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class PlayScreen extends GameScreen implements Runnable {
    private static final String SMS_ADDRESS = "sms://7777";
    private final Random random = new Random();
    private int x = GameCanvas.width / 2;
    private int y = GameCanvas.height / 2;
    private int size = 1;
    private int eaten;
    /**
     * Tick number until which fish stop moving.
     */
    private int paralysedUntil;
    /**
     * Tick number until which bigger fish cost no life.
     */
    private int invisibleUntil;
    /**
     * Sender picked by the latest offer; run starts it when the box is confirmed.
     */
    private Runnable sender;

    public final void update() {
        // Until the game has started, each update pauses the world and switches to a new bonus
        // screen.
        if (!GameWorld.started) {
            GameWorld.paused = true;
            new KeyBonusScreen().activate();
            return;
        }
        // While paused, whether waiting on the bonus screen or with a sender running, nothing
        // moves.
        if (GameWorld.paused) {
            return;
        }
        // Set when lives ran out; once the offer box closes without a send, the next frame returns
        // to the menu.
        if (GameScreen.gameOver) {
            GameCanvas.menu.activate();
            return;
        }
        if (GameCanvas.keys[12] || GameCanvas.keys[13]) {
            GameWorld.exitPromptActive = true;
            new ExitPrompt().activate();
            return;
        }
        // The score is recorded once, since gameOver stops later frames from reaching this check.
        if (GameData.lifeCount <= 0) {
            GameScreen.gameOver = true;
            GameData.addScore(GameData.score);
            offer("Nyawa habis. Kirim SMS untuk mendapatkan 5 nyawa?", 0, new SmsLifeSender(SMS_ADDRESS, "IKAN NYAWA"));
            return;
        }
        Ticker.tick();
        GameWorld.background.update();
        // Holding fire doubles the step from 2 to 4 pixels.
        int step = GameCanvas.keys[5] ? 4 : 2;
        if (GameCanvas.keys[4]) this.x -= step;
        if (GameCanvas.keys[6]) this.x += step;
        if (GameCanvas.keys[2]) this.y -= step;
        if (GameCanvas.keys[8]) this.y += step;
        // The clamp keeps the sprite fully on screen; size indexes the size tables, so size 2
        // gives a half-width of 10.
        int halfWidth = GameWorld.spriteWidths[this.size] / 2;
        int halfHeight = GameWorld.spriteHeights[this.size] / 2;
        this.x = Math.max(halfWidth, Math.min(GameCanvas.width - halfWidth, this.x));
        this.y = Math.max(halfHeight, Math.min(GameCanvas.height - halfHeight, this.y));
        if (GameCanvas.keys[1]) {
            if (GameData.paralysisDoses > 0) {
                GameData.paralysisDoses--;
                // 100 ticks is about five seconds at the loop's 50 ms pace.
                this.paralysedUntil = Ticker.frames + 100;
            } else {
                offer("Dosis kelumpuhan habis. Kirim SMS untuk mendapatkan 5 dosis?", MessageBox.keyIds[0], new SendExtraLifeSms(SMS_ADDRESS, "IKAN LUMPUH"));
            }
        }
        if (GameCanvas.keys[3]) {
            if (GameData.growthCount > 0) {
                GameData.growthCount--;
                // Growth caps at size 3, yet a charge is still spent at the cap.
                this.size = Math.min(this.size + 1, 3);
            } else {
                offer("Pertumbuhan habis. Kirim SMS untuk mendapatkan 5 pertumbuhan?", MessageBox.keyIds[1], new SmsGrowthSender(SMS_ADDRESS, "IKAN TUMBUH"));
            }
        }
        if (GameCanvas.keys[7]) {
            if (GameData.bombs > 0) {
                GameData.bombs--;
                // The list is walked backwards so removals don't shift unvisited fish; every fish
                // bigger than the player goes.
                for (int i = GameWorld.fish.size() - 1; i >= 0; i--) {
                    if (((Entity) GameWorld.fish.elementAt(i)).sprite > this.size) {
                        GameWorld.fish.removeElementAt(i);
                    }
                }
            } else {
                offer("Bom habis. Kirim SMS untuk mendapatkan 5 bom?", MessageBox.keyIds[2], new SendBombSms(SMS_ADDRESS, "IKAN BOM"));
            }
        }
        // Invisibility has no SMS offer when it runs out.
        if (GameCanvas.keys[9] && GameData.invisibleCount > 0) {
            GameData.invisibleCount--;
            this.invisibleUntil = Ticker.frames + 100;
        }
        // Power-up keys are cleared so a held key fires once; movement keys stay set until
        // released.
        GameCanvas.keys[1] = GameCanvas.keys[3] = GameCanvas.keys[7] = GameCanvas.keys[9] = false;
        // Every 30 ticks a fish of size 1 to 3 and speed 1 to 3 enters from a random side just
        // off-screen, heading inward, at y from 20 to height-21.
        if (Ticker.frames % 30 == 0) {
            int fishSize = 1 + this.random.nextInt(3);
            int speed = 1 + this.random.nextInt(3);
            int half = GameWorld.spriteWidths[fishSize] / 2;
            int fishY = 20 + this.random.nextInt(GameCanvas.height - 40);
            GameWorld.fish.addElement(this.random.nextInt(2) == 0 ? new Entity(fishSize, -half, fishY, speed)
                    : new Entity(fishSize, GameCanvas.width + half, fishY, -speed));
        }
        for (int i = 0; i < GameWorld.effects.size(); i++) {
            ((Entity) GameWorld.effects.elementAt(i)).update();
        }
        for (int i = 0; i < GameWorld.fish.size(); i++) {
            Entity fish = (Entity) GameWorld.fish.elementAt(i);
            // Paralysis freezes fish movement only; collisions still happen.
            if (Ticker.frames >= this.paralysedUntil) {
                fish.update();
            }
            // Boxes overlap when the centre distance is under half the summed sizes, doubled to
            // stay in integers; two 12-wide fish collide when |dx| < 12.
            if (Math.abs(fish.x - this.x) * 2 < GameWorld.spriteWidths[fish.sprite] + GameWorld.spriteWidths[this.size]
                    && Math.abs(fish.y - this.y) * 2 < GameWorld.spriteHeights[fish.sprite] + GameWorld.spriteHeights[this.size]) {
                if (fish.sprite <= this.size) {
                    // Each size level is worth 10, so a size-2 fish gives 20; every tenth fish
                    // eaten grows the player by one, up to 3.
                    GameData.score += 10 * fish.sprite;
                    if (++this.eaten % 10 == 0) {
                        this.size = Math.min(this.size + 1, 3);
                    }
                    fish.removed = true;
                } else if (Ticker.frames >= this.invisibleUntil) {
                    // Unless invisible, a bigger fish costs a life, saved at once, and shrinks the
                    // player back to size 1.
                    GameData.lifeCount--;
                    GameWorld.save("life", GameData.lifeCount);
                    this.size = 1;
                    fish.removed = true;
                }
            }
            if (fish.removed) {
                GameWorld.fish.removeElementAt(i);
            }
        }
        for (int i = 0; i < GameWorld.items.size(); i++) {
            Entity item = (Entity) GameWorld.items.elementAt(i);
            item.update();
            if (item.removed) {
                GameWorld.items.removeElementAt(i);
            }
        }
    }

    /**
     * The box's listener is this screen, so confirming calls run, which starts the stored sender.
     */
    private void offer(String text, int sprite, Runnable sender) {
        this.sender = sender;
        MessageBox.show(text, "Ya", "Tidak", this, sprite);
    }

    public final void run() {
        // Pausing first keeps the game still while the sender works on its own thread.
        GameWorld.paused = true;
        new Thread(this.sender).start();
    }

    public final void render(Graphics graphics) {
        GameWorld.background.render(graphics);
        for (int i = 0; i < GameWorld.fish.size(); i++) {
            ((Entity) GameWorld.fish.elementAt(i)).render(graphics);
        }
        // The player sheet stacks one row per size, so size picks the row; size 2 starts at y 18.
        graphics.drawRegion(GameWorld.sprites[0], 0, (this.size - 1) * GameWorld.spriteHeights[0], GameWorld.spriteWidths[0],
                GameWorld.spriteHeights[0], 0, this.x, this.y, Graphics.HCENTER | Graphics.VCENTER);
        GameCanvas.text.draw(graphics, new StringBuffer("Skor ").append(GameData.score).toString(), 4, 2, 0);
        GameCanvas.text.draw(graphics, new StringBuffer("Nyawa ").append(GameData.lifeCount).toString(), GameCanvas.width - 4, 2, 1);
    }
}
