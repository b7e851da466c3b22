/*
 * JUnit tests that boot the game headless in an emulator with in-memory record stores, then drive
 * it by setting entries of the shared key array and polling state until the game loop reacts.
 * Before each test the menu is made current and any box hidden. Helpers press keys, read private
 * fields of the current screen by reflection, render off-screen to exercise drawing code, and swap
 * in chosen fish. All tests share one running game, so static counters, scores and flags carry
 * over between them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.IntSupplier;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import lavax.microedition.io.Connector;

public class GameTest {
    interface Check {
        boolean holds() throws Exception;
    }

    @BeforeClass
    public static void startMidlet() throws Exception {
        // In-memory record stores start empty for each run.
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "GameMidlet"});
        // The canvas constructor activates a sound prompt, so its arrival shows the game is up.
        waitFor(() -> GameCanvas.screen instanceof SoundPrompt);
    }

    @Before
    public void toMenu() throws Exception {
        MessageBox.visible = false;
        GameCanvas.menu.activate();
    }

    static void waitFor(Check check) throws Exception {
        // Polls up to 400 times, 10 ms apart, about four seconds, then asserts once more so a
        // timeout fails the test.
        for (int i = 0; i < 400 && !check.holds(); i++) {
            Thread.sleep(10);
        }
        assertTrue(check.holds());
    }

    static Object value(String name) throws Exception {
        // Reads a declared field of the current screen's concrete class; the screen can change
        // between calls.
        Field field = GameCanvas.screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(GameCanvas.screen);
    }

    static int field(String name) throws Exception {
        return (Integer) value(name);
    }

    /** Presses a key once, after the screen's panel (slide field) has come to rest, and waits for a frame to take it. */
    static void press(String slide, int key) throws Exception {
        if (slide != null) {
            waitFor(() -> field(slide) == GameCanvas.width / 2);
        }
        GameCanvas.keys[key] = true;
        // The wait ends when a frame clears the key again after reading input.
        waitFor(() -> !GameCanvas.keys[key]);
    }

    static void render() {
        // Drawing into an off-screen image runs the paint code without the display, so a drawing
        // fault surfaces as an exception.
        Image image = Image.createImage(GameCanvas.width, GameCanvas.height);
        GameCanvas.screen.render(image.getGraphics());
        if (MessageBox.visible) {
            MessageBox.render(image.getGraphics());
        }
    }

    static void openFromMenu(int entry) throws Exception {
        // Two ups reach the first of the three entries from any selection; downs then move to the
        // wanted one.
        press(null, 2);
        press(null, 2);
        for (int i = 0; i < entry; i++) {
            press(null, 8);
        }
        render();
        press(null, 5);
    }

    static void startGame() throws Exception {
        // Lives must be positive, or the first frame would end the game.
        GameData.lifeCount = 5;
        openFromMenu(0);
        waitFor(() -> GameCanvas.screen instanceof KeyBonusScreen);
        press("slideX", 5);
        waitFor(() -> GameCanvas.screen == GameCanvas.game && !GameWorld.paused);
    }

    /** Holds the game for a few frames while its fish are replaced by the given ones. */
    static void setFish(Entity... fish) throws Exception {
        // Pausing, then sleeping 150 ms, about three frames, lets a running update finish before
        // the Vector it walks is replaced.
        GameWorld.paused = true;
        Thread.sleep(150);
        GameWorld.fish.removeAllElements();
        for (Entity one : fish) {
            GameWorld.fish.addElement(one);
        }
        GameWorld.paused = false;
    }

    @Test
    public void soundPromptYaTurnsSoundOnAndTidakLeavesItOff() throws Exception {
        SoundPlayer.enabled = false;
        new SoundPrompt().activate();
        render();
        // Key 13 is the right soft key, Tidak; key 12 the left, Ya.
        press("panelX", 13);
        waitFor(() -> GameCanvas.screen == GameCanvas.menu);
        assertFalse(SoundPlayer.enabled);

        new SoundPrompt().activate();
        press("panelX", 12);
        waitFor(() -> GameCanvas.screen == GameCanvas.menu);
        assertTrue(SoundPlayer.enabled);
    }

    @Test
    public void exitPromptTidakReturnsToGameAndYaEntersTheScore() throws Exception {
        startGame();
        // A score above those the other tests add, so slot 0 can be checked.
        GameData.score = 9000;
        // Either soft key opens the exit prompt from the game.
        press(null, 12);
        waitFor(() -> GameCanvas.screen instanceof ExitPrompt);
        render();
        press("panelX", 13);
        waitFor(() -> GameCanvas.screen == GameCanvas.game);

        press(null, 13);
        waitFor(() -> GameCanvas.screen instanceof ExitPrompt);
        press("panelX", 12);
        waitFor(() -> GameCanvas.screen == GameCanvas.menu);
        // Both the table and its record store are polled, since the score is added on another
        // thread.
        waitFor(() -> GameData.playerScores[0] == 9000 && GameWorld.load("score0", 0) == 9000);
    }

    @Test
    public void helpTurnsSixPagesRoundAndGoesBack() throws Exception {
        openFromMenu(1);
        waitFor(() -> GameCanvas.screen instanceof HelpScreen);
        render();
        for (int page = 1; page <= 6; page++) {
            press("listX", 13);
            // pageIndex wraps, so after the sixth press it is 0 again.
            assertEquals(page % 6, field("pageIndex"));
            render();
        }
        press("listX", 12);
        waitFor(() -> GameCanvas.screen == GameCanvas.menu);
    }

    @Test
    public void wrapBreaksAtSpacesWithinTheWidthAndAtNewlines() {
        Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Width 80 forces several wraps; the blank line from the double newline and the final word
        // must stay separate lines.
        String[] lines = GameCanvas.text.wrap("Hindari ikan yang lebih besar.\n\nSite:", 80);
        // Joining the wrapped lines must rebuild the sentence, so no word is lost or repeated.
        assertEquals("Hindari ikan yang lebih besar.", String.join(" ", Arrays.copyOf(lines, lines.length - 2)));
        assertEquals(Arrays.asList("", "Site:"), Arrays.asList(lines).subList(lines.length - 2, lines.length));
        for (String line : lines) {
            assertTrue(line, font.stringWidth(line) <= 80);
        }
        assertTrue(lines.length > 3);
    }

    @Test
    public void keyBonusPausesTheNewGameUntilFiveStartsIt() throws Exception {
        GameData.lifeCount = 5;
        openFromMenu(0);
        waitFor(() -> GameCanvas.screen instanceof KeyBonusScreen);
        assertTrue(GameWorld.paused);
        render();
        press("slideX", 5);
        waitFor(() -> GameCanvas.screen == GameCanvas.game);
        assertTrue(GameWorld.started);
        assertFalse(GameWorld.paused);
        render();
    }

    @Test
    public void playerListShowsSavedScoresHighestFirst() throws Exception {
        // Added out of order; the table must hold them descending and save each slot.
        GameData.addScore(3001);
        GameData.addScore(3003);
        GameData.addScore(3002);
        assertTrue(Arrays.toString(GameData.playerScores).contains("3003, 3002, 3001"));
        for (int i = 0; i < 5; i++) {
            assertEquals(GameData.playerScores[i], GameWorld.load("score" + i, -1));
        }
        openFromMenu(2);
        waitFor(() -> GameCanvas.screen instanceof PlayerListScreen);
        render();
        press("slideX", 5);
        waitFor(() -> GameCanvas.screen == GameCanvas.menu);
    }

    @Test
    public void sendersGrantFiveOnlyWhenPaid() throws Exception {
        // Counter getters in the same order as the senders below.
        IntSupplier[] counts = {() -> GameData.bombs, () -> GameData.paralysisDoses,
                () -> GameData.growthCount, () -> GameData.lifeCount};
        // All start at zero, so a paid send shows up as exactly 5.
        GameData.bombs = GameData.paralysisDoses = GameData.growthCount = GameData.lifeCount = 0;
        GameWorld.save("life", 0);
        try {
            for (boolean paid : new boolean[] {false, true}) {
                // The test expects "Pengiriman gagal." and unchanged counters when unpaid, and
                // "Selamat" with five granted when paid.
                Connector.paid = paid;
                Runnable[] senders = {new SendBombSms("sms://1234", "BOM"), new SendExtraLifeSms("sms://1234", "LUMPUH"),
                        new SmsGrowthSender("sms://1234", "TUMBUH"), new SmsLifeSender("sms://1234", "NYAWA")};
                for (int i = 0; i < 4; i++) {
                    // Mirrors PlayScreen.run, which pauses before starting a sender.
                    GameWorld.paused = true;
                    new Thread(senders[i]).start();
                    String result = paid ? "Selamat" : "Pengiriman gagal.";
                    waitFor(() -> MessageBox.visible && MessageBox.lines[0].startsWith(result));
                    render();
                    assertEquals(paid ? 5 : 0, counts[i].getAsInt());
                    // Confirming the result box runs its listener, which must unpause the world.
                    press(null, 5);
                    assertFalse(MessageBox.visible || GameWorld.paused);
                }
            }
        } finally {
            Connector.paid = false;
        }
        // The paid life purchase must be saved; its notice restarts the game, so the bonus screen
        // follows.
        assertEquals(5, GameWorld.load("life", 0));
        waitFor(() -> GameCanvas.screen instanceof KeyBonusScreen);
    }

    @Test
    public void eatingSmallerFishScoresAndGrowsABiggerOneCostsASavedLife() throws Exception {
        startGame();
        // Ten still size-1 fish on the player: each gives 10, for 100, and the tenth grows size 1
        // to 2.
        Entity[] ten = new Entity[10];
        for (int i = 0; i < 10; i++) {
            ten[i] = new Entity(1, field("x"), field("y"), 0);
        }
        setFish(ten);
        waitFor(() -> GameData.score == 100);
        assertEquals(2, field("size"));
        // A size-3 fish is bigger, costing one saved life and resetting size to 1.
        setFish(new Entity(3, field("x"), field("y"), 0));
        waitFor(() -> GameData.lifeCount == 4 && GameWorld.load("life", 0) == 4);
        assertEquals(1, field("size"));
        render();
        // Holding right must stop x at the right edge less half the size-1 width.
        GameCanvas.keys[6] = true;
        waitFor(() -> field("x") == GameCanvas.width - GameWorld.spriteWidths[1] / 2);
        GameCanvas.keys[6] = false;
    }

    @Test
    public void theLastLifeEndsTheGameListsTheScoreAndOffersLives() throws Exception {
        startGame();
        // With one life left, a size-2 fish takes it and the next frame ends the game.
        GameData.lifeCount = 1;
        GameData.score = 4321;
        setFish(new Entity(2, field("x"), field("y"), 0));
        waitFor(() -> MessageBox.visible);
        assertTrue(GameScreen.gameOver && value("sender") instanceof SmsLifeSender);
        assertTrue(Arrays.toString(GameData.playerScores).contains("4321"));
        render();
        // Tidak closes the box without sending, and the game-over flag then returns to the menu.
        press(null, 13);
        waitFor(() -> GameCanvas.screen == GameCanvas.menu);
    }

    @Test
    public void eachPowerUpKeySpendsOneAndDoesItsEffect() throws Exception {
        startGame();
        GameData.paralysisDoses = GameData.growthCount = GameData.bombs = GameData.invisibleCount = 1;
        // big outranks the player and stands still; swimming moves one pixel a frame, so paralysis
        // shows as it freezing.
        Entity big = new Entity(3, 20, 20, 0);
        Entity swimming = new Entity(2, 40, 20, 1);
        setFish(big, swimming);
        press(null, 1);
        // Paralysis is now active, so x must hold through the next presses.
        int x = swimming.x;
        press(null, 3);
        assertEquals(2, field("size"));
        // The bomb must remove big (size 3) but keep swimming (size 2), now that the player is
        // size 2.
        press(null, 7);
        assertFalse(GameWorld.fish.contains(big));
        assertTrue(GameWorld.fish.contains(swimming) && swimming.x == x);
        // Invisibility must let a size-3 fish sit on the player for 200 ms without costing a life.
        press(null, 9);
        setFish(new Entity(3, field("x"), field("y"), 0));
        Thread.sleep(200);
        assertEquals(5, GameData.lifeCount);
        assertEquals(0, GameData.paralysisDoses + GameData.growthCount + GameData.bombs + GameData.invisibleCount);
    }

    @Test
    public void withNoneLeftTheKeysOfferTheirSmsAndAnUnpaidYaResumesTheGame() throws Exception {
        startGame();
        GameData.paralysisDoses = GameData.growthCount = GameData.bombs = GameData.invisibleCount = 0;
        // Invisibility with none left does nothing and offers no SMS.
        press(null, 9);
        assertFalse(MessageBox.visible);
        int[] keys = {1, 3, 7};
        Class<?>[] senders = {SendExtraLifeSms.class, SmsGrowthSender.class, SendBombSms.class};
        GameCanvas.keys[5] = true;
        for (int i = 0; i < 3; i++) {
            press(null, keys[i]);
            Thread.sleep(150);
            // The offer shows a box without pausing, and the screen's sender field reveals which
            // SMS is on offer.
            assertTrue(MessageBox.visible && !GameWorld.paused && value("sender").getClass() == senders[i]);
            render();
            // Ya runs the screen as listener, which pauses and starts the unpaid sender; its
            // failure box follows.
            press(null, 5);
            waitFor(() -> MessageBox.visible && MessageBox.lines[0].equals("Pengiriman gagal."));
            // Confirming the failure box unpauses the game.
            press(null, 5);
            waitFor(() -> GameCanvas.screen == GameCanvas.game && !GameWorld.paused);
        }
        assertEquals(0, GameData.paralysisDoses + GameData.growthCount + GameData.bombs);
    }
}
