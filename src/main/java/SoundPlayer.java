/*
 * Plays one looping MIDI resource at a time while sound is enabled. play closes any current player
 * before creating the next; stop halts it without closing it.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

final class SoundPlayer {
    static boolean enabled;
    private static Player player;

    static void play(String name) {
        if (!enabled) {
            return;
        }
        try {
            if (player != null) {
                player.close();
                player = null;
            }
            player = Manager.createPlayer(SoundPlayer.class.getResourceAsStream(name), "audio/midi");
            // A loop count of -1 repeats indefinitely.
            player.setLoopCount(-1);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void stop() throws MediaException {
        if (player != null) {
            player.stop();
        }
    }
}
