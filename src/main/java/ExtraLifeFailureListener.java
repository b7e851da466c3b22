/**
 * Runnable that unpauses the world when run, ignoring its sender.
 */
final class ExtraLifeFailureListener implements Runnable {
    ExtraLifeFailureListener(SendExtraLifeSms sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
