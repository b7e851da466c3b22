/*
 * Shows a paged help panel while the underwater scene keeps animating behind it. Each update
 * handles the close and next-page keys, moves the background, effects, fish and items, and eases
 * the text rows in from the left and the footer up from below. Setting closing runs the easing in
 * reverse, and once the rows are back at -70 the menu is activated and shown. show must run before
 * render, since render reads the lines that show fills.
 */
import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends GameScreen {
    /**
     * Top edge of the footer row. It starts 40 pixels below the screen and eases up to targetY.
     */
    private int footerY;
    private boolean closing;
    private String[] helpTexts = {
        "Tombol: atas (2), Bawah (8), kiri (4), kanan (6), tombol (5) untuk mempercepat kecepatan ikan.",
        "Hindari ikan yang lebih besar. Berhati-hatilah untuk tidak menyentuh ubur-ubur beracun, itu akan membuat Anda mati rasa dan tidak bisa bergerak.",
        "Hindarilah bom, jika tidak, anda akan langsung tewas mengenaskan. Gunakan tombol (1) untuk melumpuhkan seluruh ikan.",
        "Tombol (3) untuk mempercepat pertumbuhan menjadi besar, tombol (7) untuk membunuh semua ikan besar.",
        "Tombol (9) untuk kemampuan tembus pandang.\nkoleksi kata: Team, Anda akan mendapat hadiah menarik.",
        "Translated By\nAcme Translator\n\nSite:\nacme-games.example\n\nOffical Blog:\nblog.acme.example\n\n(c)2014 Acme"
    };
    private int pageIndex;
    private int listX;
    private String[] lines;
    private int centerX; 
    private int stepX;
    private int stepY;
    private int targetY;

    public HelpScreen() {
        this.pageIndex = 0;
        this.footerY = GameCanvas.height + 40;
        this.centerX = GameCanvas.width / 2;
        this.listX = -70;
        this.targetY = GameCanvas.height - 19;
    }

    public final void update() {
        // Input is discarded until the rows reach the centre, so presses made during the slide-in
        // do nothing.
        if (this.listX < this.centerX) GameCanvas.resetKeys();
        if (GameScreen.gameOver) GameScreen.restart();
        if (GameCanvas.keys[12]) {
            this.closing = true;
        } else if (GameCanvas.keys[13]) { // Next page
            this.pageIndex++;
            if (this.pageIndex > 5) this.pageIndex = 0;
            // There are six pages, and the index wraps from the last back to the first. Lines are
            // re-wrapped only when the page changes.
            this.lines = GameCanvas.text.wrap(this.helpTexts[this.pageIndex], 80);
        }
        GameCanvas.resetKeys();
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
            // Each frame moves half the remaining distance and snaps once the half-step drops
            // below 2. For example, with centre 120 and a start of -70, steps of 95, 47, 24, 12, 6
            // and 3 give 25, 72, 96, 108, 114 and 117; a final step of 1 then snaps to 120.
            this.stepX = abs((this.listX - this.centerX) / 2);
            if (this.stepX / 2 > 0) this.listX += this.stepX; 
            else this.listX = this.centerX;
            this.stepY = abs((this.footerY - this.targetY) / 2);
            if (this.stepY / 2 > 0) this.footerY -= this.stepY;
            else this.footerY = this.targetY;
        } else {
            this.stepX = abs((-70 - this.listX) / 2);
            if (this.stepX / 2 > 0) this.listX -= this.stepX;
            else this.listX = -70;
            this.stepY = abs((this.footerY - GameCanvas.height + 40) / 2);
            if (this.stepY / 2 > 0) this.footerY += this.stepY;
            else this.footerY = GameCanvas.height + 40;
        }
        // Clearing closing lets a later visit replay the slide-in from -70.
        if (this.closing && this.listX <= -70) {
            GameCanvas.menu.activate();
            GameCanvas.menu.show();
            this.closing = false;
        }
    }

    public final void render(Graphics graphics) {
        GameWorld.background.render(graphics);
        // Undoes any translation left by the background render so the coordinates below are
        // screen-absolute.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        // Anchors 20 (TOP|LEFT) and 24 (TOP|RIGHT) pin the two arrows 5 pixels in from opposite
        // edges.
        graphics.drawImage(ImageStore.arrow, 5, this.footerY, 20);
        graphics.drawImage(ImageStore.arrow, GameCanvas.width - 5, this.footerY, 24);
        GameCanvas.text.draw(graphics, "Berikutnya", GameCanvas.width - 21, this.footerY + 2, 1);
        GameCanvas.text.draw(graphics, "Kembali", 14, this.footerY + 2, 0);
        // Centres the rows vertically: height 320 with 4 lines gives y = 160 - 40 + 2 = 122. Slots
        // step 21 pixels but text steps 20.
        int y = GameCanvas.height / 2 - this.lines.length * 20 / 2 + 2;
        for (int i = 0; i < this.lines.length; i++) graphics.drawImage(GameWorld.slotImage, this.listX, y + i * 21, 17);
        for (int i = 0; i < this.lines.length; i++) {
            GameCanvas.text.draw(graphics, this.lines[i], this.listX - 8, y + 4 + i * 20, 2);
        }
    }

    public final void show() {
        super.show();
        this.lines = GameCanvas.text.wrap(this.helpTexts[0], 80);
    }



    private static int abs(int a) {
        if (a < 0) return -a;
        return a;
    }
}
