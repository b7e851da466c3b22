/*
 * Asks whether to turn sound on, sliding a question panel in from x = -70 and two button panels up
 * from below the screen. Keys are ignored until the panel is centred. Key 12 enables SoundPlayer
 * and starts "/m0", key 13 leaves sound as it is, and either key makes the panels slide back out
 * before the menu is activated and shown.
 */
import javax.microedition.lcdui.Graphics;

public final class SoundPrompt extends GameScreen {
	private boolean closing;
	private int buttonY = GameCanvas.height + 40;
	private int panelX;
	private int centerX = GameCanvas.width / 2;
	private int stepX;
	private int stepY;
	private int buttonTargetY;

	public SoundPrompt() {
		panelX = -70;
		// The buttons settle 19 px above the bottom edge.
		buttonTargetY = GameCanvas.height - 29 + 10;
		GameWorld.background.reset();
	}

	public final int abs(int value) {
		if (value < 0) {
			return -value;
		}
		return value;
	}

	public final void update() {
		if (panelX < centerX) {
			GameCanvas.resetKeys();
		}
		handleInput();
		GameWorld.background.update();
		if (!closing) {
			stepX = abs((panelX - centerX) / 2);
			if (stepX / 2 > 0) {
				panelX += stepX;
			} else {
				panelX = centerX;
			}

			// The buttons rise by half the remaining gap each frame until that half is under 2,
			// and then snap to the target.
			stepY = abs((buttonY - buttonTargetY) / 2);
			if (stepY / 2 > 0) {
				buttonY -= stepY;
			} else {
				buttonY = buttonTargetY;
			}
		} else {
			stepX = abs((-70 - panelX) / 2);
			if (stepX / 2 > 0) {
				panelX -= stepX;
			} else {
				panelX = -70;
			}

			stepY = abs((buttonY - GameCanvas.height + 40) / 2);
			if (stepY / 2 > 0) {
				buttonY += stepY;
			} else {
				buttonY = GameCanvas.height + 40;
			}
		}

		if (closing && panelX <= -70) {
			GameCanvas.menu.activate();
			GameCanvas.menu.show();
			closing = false;
		}
	}

	public final void render(Graphics graphics) {
		GameWorld.background.render(graphics);
		graphics.setColor(0);
		graphics.drawRect(0, 0, GameCanvas.width, GameCanvas.height);

		graphics.drawImage(GameWorld.panelImage, panelX, GameCanvas.height / 2, 3);
		// Anchor 20 (TOP|LEFT) puts the left button's left edge 64 px past the left side, and
		// anchor 24 (TOP|RIGHT) puts the right button's right edge 64 px past the right side.
		graphics.drawImage(GameWorld.panelImage, -64, buttonY, 20);
		graphics.drawImage(GameWorld.panelImage, GameCanvas.width + 64, buttonY, 24);
		// text,x,y,flag
		GameCanvas.text.draw(graphics, "Aktifkan Suara?", panelX,
				GameCanvas.height / 2 - GameCanvas.text.lineHeight() / 2, 2);
		GameCanvas.text.draw(graphics, "Tidak", GameCanvas.width - 32, buttonY +  5, 2);
		GameCanvas.text.draw(graphics, "Ya", 32, buttonY+5, 1);
	}

	public final void handleInput() {
		if (GameCanvas.keys[12]) {
			SoundPlayer.enabled = true;
			SoundPlayer.play("/m0");
			closing = true;
		} else if (GameCanvas.keys[13]) {
			closing = true;
		}
		// Keys are cleared after every check, so a press is used up within one frame and never
		// carries over.
		GameCanvas.resetKeys();
	}
}
