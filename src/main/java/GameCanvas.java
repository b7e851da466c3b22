/*
 * Full-screen canvas that owns the game loop and the shared input state. The constructor loads the
 * panel, slot, arrow and numbered sprite images, builds the shared text helper, menu and play
 * screens, then activates a sound prompt. run loops every 50 ms, updating either the message box
 * or the current screen and repainting; paint draws the screen and then any visible box over it.
 * Key events write the static keys array, which screens read each frame.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {
    static int width;
    static int height;
    /**
     * Slots 0 to 9 are the digit keys, with up, down, left, right and fire also mapped onto 2, 8,
     * 4, 6 and 5; 12 and 13 are the soft keys with codes -6 and -7; 10 and 11 are never set here.
     */
    static boolean[] keys = new boolean[14];
    static TextUtil text;
    static GameScreen screen;
    static MenuScreen menu;
    static PlayScreen game;

    public GameCanvas() {
        setFullScreenMode(true);
        width = getWidth();
        height = getHeight();
        try {
            GameWorld.panelImage = Image.createImage("/panel.png");
            GameWorld.slotImage = Image.createImage("/slot.png");
            ImageStore.arrow = Image.createImage("/arrow.png");
            for (int i = 0; i < GameWorld.sprites.length; i++) {
                GameWorld.sprites[i] = Image.createImage(new StringBuffer("/s").append(i).append(".png").toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        text = new TextUtil();
        menu = new MenuScreen();
        game = new PlayScreen();
        new SoundPrompt().activate();
    }

    /**
     * The menu and message box call this after reading input, so one press acts for one frame.
     */
    static void resetKeys() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
    }

    public final void run() {
        while (true) {
            // While a box is shown it takes all input and the screen beneath stops updating,
            // though it is still painted.
            if (MessageBox.visible) {
                MessageBox.update();
            } else {
                screen.update();
            }
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected final void paint(Graphics graphics) {
        screen.render(graphics);
        if (MessageBox.visible) {
            MessageBox.render(graphics);
        }
    }

    protected final void keyPressed(int keyCode) {
        setKey(keyCode, true);
    }

    protected final void keyReleased(int keyCode) {
        setKey(keyCode, false);
    }

    private void setKey(int keyCode, boolean down) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            keys[keyCode - KEY_NUM0] = down;
        } else if (keyCode == -6) {
            keys[12] = down;
        } else if (keyCode == -7) {
            keys[13] = down;
        } else {
            // Other keys go through the device's game actions, so arrow keys land on the same
            // slots as digits 2, 8, 4, 6 and 5.
            switch (getGameAction(keyCode)) {
                case UP: keys[2] = down; break;
                case DOWN: keys[8] = down; break;
                case LEFT: keys[4] = down; break;
                case RIGHT: keys[6] = down; break;
                case FIRE: keys[5] = down; break;
            }
        }
    }
}
