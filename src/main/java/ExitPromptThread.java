/**
 * Thread that, when run, records the current score in the high-score table.
 */
final class ExitPromptThread extends Thread {
    ExitPromptThread(ExitPrompt prompt) {
    }

    public final void run() {
        GameData.addScore(GameData.score);
    }
}
