/**
 * When run, restarts the game with a fresh play screen and makes it current.
 */
final class LifeRewardNotice implements Runnable {
    LifeRewardNotice(SmsLifeSender sender) {
    }

    public final void run() {
        GameScreen.restart();
        GameCanvas.game.activate();
    }
}
