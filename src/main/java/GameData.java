/**
 * Shared power-up, life and score counters, plus a five-slot high-score table loaded from record
 * stores when the class loads. addScore ripples a value down the table, swapping it with each
 * smaller entry so larger scores stay first and the smallest falls off, and saves every slot.
 */
final class GameData {
    static int paralysisDoses = 3;
    static int growthCount = 3;
    static int bombs = 3;
    static int invisibleCount = 3;
    static int lifeCount = GameWorld.load("life", 5);
    static int score;
    static int[] playerScores = new int[5];

    static {
        for (int i = 0; i < playerScores.length; i++) {
            playerScores[i] = GameWorld.load(new StringBuffer("score").append(i).toString(), 0);
        }
    }

    static void addScore(int value) {
        for (int i = 0; i < playerScores.length; i++) {
            if (value > playerScores[i]) {
                int lower = playerScores[i];
                playerScores[i] = value;
                value = lower;
            }
            GameWorld.save(new StringBuffer("score").append(i).toString(), playerScores[i]);
        }
    }
}
