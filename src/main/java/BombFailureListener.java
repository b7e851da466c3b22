/**
 * Callback that clears the world's pause flag when run, resuming play.
 */
final class BombFailureListener implements Runnable {
    BombFailureListener(SendBombSms sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
