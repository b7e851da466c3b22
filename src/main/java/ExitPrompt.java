/*
 * Shows an exit confirmation panel while the game world keeps animating behind it. Each update
 * slides the panel from x = -70 toward the centre, and after that key 12 or key 13 starts closing
 * and clears GameWorld.exitPromptActive. Once the panel is back at -70, key 13 reactivates the
 * game and requests a resume, and key 12 stops the sound, plays "/m0", shows the menu and sets
 * GameWorld.returnToMenu.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.MediaException;

public final class ExitPrompt extends GameScreen {
	private int buttonY = GameCanvas.height + 40;
	private int panelX;
	private int centerX = GameCanvas.width / 2;
	private int stepX;
	private int stepY;
	private int buttonTargetY;
	private boolean closing;
	private boolean exitPending;
	private boolean exitToGame;

	public ExitPrompt() {
		panelX = -70;
		// The button row's target sits 10 px above the bottom edge, less half a text line.
		buttonTargetY = GameCanvas.height - 18 + 8 - GameCanvas.text.lineHeight() / 2;
	}

	private static int abs(int value) {
		if (value < 0) {
			return -value;
		}
		return value;
	}

	public final void update() {
		if (panelX < centerX) {
			// Keys are cleared on every frame of the slide-in, so a press only counts once the
			// panel is centred.
			GameCanvas.resetKeys();
		}
		if (GameCanvas.keys[12]) {
			GameCanvas.keys[12] = false;
			closing = true;
			exitPending = true;
			GameWorld.exitPromptActive = false;
		} else if (GameCanvas.keys[13]) {
			GameCanvas.keys[13] = false;
			closing = true;
			exitToGame = true;
			GameWorld.exitPromptActive = false;
		}

		// The world behind the prompt keeps ticking and updating its background, effects, fish and
		// items, and removed fish and items are dropped from their vectors.
		Ticker.tick();
		GameWorld.background.update();
		for (int i = 0; i < GameWorld.effects.size(); i++) {
			((Entity) GameWorld.effects.elementAt(i)).update();
		}

		for (int i = 0; i < GameWorld.fish.size(); i++) {
			Entity entity = (Entity) GameWorld.fish.elementAt(i);
			entity.update();
			if (entity.removed) {
				GameWorld.fish.removeElementAt(i);
			}
		}

		for (int i = 0; i < GameWorld.items.size(); i++) {
			Entity entity = (Entity) GameWorld.items.elementAt(i);
			entity.update();
			if (entity.removed) {
				GameWorld.items.removeElementAt(i);
			}
		}

		if (!closing) {
			// With centerX 120 the gap is halved each frame: -70, 25, 72, 96, 108, 114, 117. The
			// next step is 1, and 1/2 is 0, so the panel snaps to 120.
			stepX = abs((panelX - centerX) / 2);
			if (stepX / 2 > 0) {
				panelX += stepX;
			} else {
				panelX = centerX;
			}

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
			if (exitToGame) {
				GameCanvas.game.activate();
				GameWorld.resumeRequested = true;
				exitToGame = false;
			} else if (exitPending) {
				new ExitPromptThread(this).start();
				try {
					SoundPlayer.stop();
				} catch (MediaException e) {
					e.printStackTrace();
				}

				SoundPlayer.play("/m0");
				GameCanvas.menu.activate();
				GameCanvas.menu.show();

				GameWorld.returnToMenu = true;
				exitPending = false;
			}
			closing = false;
		}
	}

	public final void render(Graphics graphics) {
		GameWorld.background.render(graphics);
		// This undoes any translation left by the background, so the panel and labels are drawn in
		// screen coordinates.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		int y = GameCanvas.height / 2 - GameCanvas.text.lineHeight() / 2;
		graphics.drawImage(GameWorld.panelImage, panelX, GameCanvas.height / 2 + 5, 3);
		// text,x,y,flag
		GameCanvas.text.draw(graphics, "Keluar Permainan?", panelX, y + 4, 2);
		GameCanvas.text.draw(graphics, "Tidak", GameCanvas.width - 9, GameCanvas.height-8 - GameCanvas.text.lineHeight() / 2, 1);
		GameCanvas.text.draw(graphics, "Ya", 4, GameCanvas.height-8 - GameCanvas.text.lineHeight() / 2, 0);
	}

	static {
		new Random(System.currentTimeMillis());
	}
}
