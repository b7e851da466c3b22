import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.MediaException;

public final class ExitPrompt extends PlayScreen {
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
		buttonTargetY = GameCanvas.height - 18 + 8 - TextUtil.instance.getHeight() / 2;
	}

	private static int abs(int value) {
		if (value < 0) {
			return -value;
		}
		return value;
	}

	public final void update() {
		if (panelX < centerX) {
			GameCanvas.releaseKeys();
		}
		ExitPrompt prompt = this;
		if (GameCanvas.keys[12]) {
			GameCanvas.keys[12] = false;
			prompt.closing = true;
			prompt.exitPending = true;
			GameWorld.exitPromptActive = false;
		} else if (GameCanvas.keys[13]) {
			GameCanvas.keys[13] = false;
			prompt.closing = true;
			prompt.exitToGame = true;
			GameWorld.exitPromptActive = false;
		}

		Ticker.tick();
		GameWorld.background.update();
		for (int i = 0; i < GameWorld.staticEntities.size(); i++) {
			Entity entity;
			(entity = (Entity) GameWorld.staticEntities.elementAt(i)).update();
		}

		for (int i = 0; i < GameWorld.dynamicEntities.size(); i++) {
			Entity entity;
			(entity = (Entity) GameWorld.dynamicEntities.elementAt(i)).update();
			if (entity.removed) {
				GameWorld.dynamicEntities.removeElementAt(i);
			}
		}

		for (int i = 0; i < GameWorld.effectEntities.size(); i++) {
			Entity entity;
			(entity = (Entity) GameWorld.effectEntities.elementAt(i)).update();
			if (entity.removed) {
				GameWorld.effectEntities.removeElementAt(i);
			}
		}

		if (!closing) {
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
					((Throwable) e).printStackTrace();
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

	public final void paint(Graphics graphics) {
		GameWorld.background.paint(graphics);
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		int i = GameCanvas.height / 2 - TextUtil.instance.getHeight() / 2;
		graphics.drawImage(GameWorld.panelImage, panelX, GameCanvas.height / 2 + 5, 3);
		// text,x,y,flag
		TextUtil.instance.drawString(graphics, "Keluar Permainan?", panelX, i + 4, 2);
		TextUtil.instance.drawString(graphics, "Tidak", GameCanvas.width - 9, GameCanvas.height-8 - TextUtil.instance.getHeight() / 2, 1);
		TextUtil.instance.drawString(graphics, "Ya", 4, GameCanvas.height-8 - TextUtil.instance.getHeight() / 2, 0);
	}

	static {
		new Random(System.currentTimeMillis());
	}
}
