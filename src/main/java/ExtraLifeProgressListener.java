/**
 * When run, clears the global pause flag so play continues.
 */
final class ExtraLifeProgressListener implements Runnable {
    ExtraLifeProgressListener(SendExtraLifeSms sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
