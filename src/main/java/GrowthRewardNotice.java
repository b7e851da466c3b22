/**
 * Resumes play when run by clearing the global pause flag.
 */
final class GrowthRewardNotice implements Runnable {
    GrowthRewardNotice(SmsGrowthSender sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
