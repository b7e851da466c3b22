/**
 * Runnable whose run only unpauses the world; the sender is ignored.
 */
final class BombProgressListener implements Runnable {
    BombProgressListener(SendBombSms sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
