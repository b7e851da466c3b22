/**
 * Callback whose run resumes the game by clearing the pause flag.
 */
final class ExtraLifeSuccessListener implements Runnable {
    ExtraLifeSuccessListener(SendExtraLifeSms sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
