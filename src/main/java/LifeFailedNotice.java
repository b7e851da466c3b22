/**
 * When run, clears the pause flag so the game resumes.
 */
final class LifeFailedNotice implements Runnable {
    LifeFailedNotice(SmsLifeSender sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
