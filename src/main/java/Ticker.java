/**
 * Global frame counter, advanced by the menu and play screens each update.
 */
final class Ticker {
    static int frames;

    static void tick() {
        frames++;
    }
}
