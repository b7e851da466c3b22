import javax.microedition.lcdui.Graphics;

public final class PlayScreen extends GameScreen {
    public final void update() {
        if (!GameWorld.started) {
            GameWorld.paused = true;
            new KeyBonusScreen().activate();
            return;
        }
        if (GameWorld.paused) {
            return;
        }
        if (GameScreen.gameOver) {
            GameCanvas.menu.activate();
            return;
        }
        if (GameCanvas.keys[12] || GameCanvas.keys[13]) {
            GameWorld.exitPromptActive = true;
            new ExitPrompt().activate();
            return;
        }
        Ticker.tick();
        GameWorld.background.update();
        for (int i = 0; i < GameWorld.effects.size(); i++) {
            ((Entity) GameWorld.effects.elementAt(i)).update();
        }
        for (int i = 0; i < GameWorld.fish.size(); i++) {
            Entity fish = (Entity) GameWorld.fish.elementAt(i);
            fish.update();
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

    public final void render(Graphics graphics) {
        GameWorld.background.render(graphics);
        for (int i = 0; i < GameWorld.fish.size(); i++) {
            ((Entity) GameWorld.fish.elementAt(i)).render(graphics);
        }
    }
}
