/**
 * Callback that unpauses the world, ignoring its sender.
 */
final class GrowthSendingNotice implements Runnable {
    GrowthSendingNotice(SmsGrowthSender sender) {
    }

    public final void run() {
        GameWorld.paused = false;
    }
}
