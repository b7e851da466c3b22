/**
 * Runnable that clears the pause flag when run.
 */
final class GrowthFailedNotice implements Runnable {
    GrowthFailedNotice(SmsGrowthSender sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
