/**
 * Runnable whose run only clears the world's pause flag.
 */
final class LifeSendingNotice implements Runnable {
    LifeSendingNotice(SmsLifeSender sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
