/*
 * Main menu of three entries. Up and down move the selection; fire or the left soft key opens the
 * selected entry: a restarted game, a help screen, or the player list.
 */
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends GameScreen {
    private final String[] entries = {"Mulai", "Bantuan", "Pemain"};
    private int selected;

    public final void update() {
        // At most one action runs per frame, checked in the order up, down, select; keys are
        // cleared afterwards, so a held key acts once.
        if (GameCanvas.keys[2] && this.selected > 0) {
            this.selected--;
        } else if (GameCanvas.keys[8] && this.selected < this.entries.length - 1) {
            this.selected++;
        } else if (GameCanvas.keys[5] || GameCanvas.keys[12]) {
            if (this.selected == 0) {
                GameScreen.restart();
                GameCanvas.game.activate();
            } else if (this.selected == 1) {
                HelpScreen help = new HelpScreen();
                help.show();
                help.activate();
            } else {
                new PlayerListScreen().activate();
            }
        }
        GameCanvas.resetKeys();
        Ticker.tick();
        GameWorld.background.update();
    }

    public final void render(Graphics graphics) {
        GameWorld.background.render(graphics);
        for (int i = 0; i < this.entries.length; i++) {
            // Entries are 21 pixels apart, starting 32 above centre; a height of 320 puts them at
            // 128, 149 and 170.
            int y = GameCanvas.height / 2 - 32 + i * 21;
            graphics.drawImage(GameWorld.slotImage, GameCanvas.width / 2, y, Graphics.TOP | Graphics.HCENTER);
            if (i == this.selected) {
                graphics.drawImage(ImageStore.arrow, GameCanvas.width / 2, y + 2, Graphics.TOP | Graphics.HCENTER);
            }
            // Align 2 centres the label on the slot.
            GameCanvas.text.draw(graphics, this.entries[i], GameCanvas.width / 2, y + 3, 2);
        }
    }
}
