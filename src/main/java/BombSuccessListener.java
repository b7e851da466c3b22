/**
 * When run, clears the global pause flag so updates resume.
 */
final class BombSuccessListener implements Runnable {
    BombSuccessListener(SendBombSms sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
