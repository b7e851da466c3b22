/*
 * Static world state shared by all screens: entity lists, loaded images, sprite sizes indexed by
 * sprite number, and mode flags. save and load keep one integer per named record store as decimal
 * text in its first record.
 */
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

final class GameWorld {
    static Background background = new Background();
    static Vector effects = new Vector();
    static Vector fish = new Vector();
    static Vector items = new Vector();
    static Image panelImage;
    static Image slotImage;
    static Image[] sprites = new Image[8];
    /**
     * Sprite 0 is the player sheet, drawn one size row at a time; sprites 1 to 3 are fish sizes.
     */
    static int[] spriteWidths = {28, 12, 20, 28, 16, 16, 16, 16};
    static int[] spriteHeights = {18, 8, 12, 18, 16, 16, 16, 16};
    static boolean exitPromptActive;
    static boolean resumeRequested;
    static boolean returnToMenu;
    static boolean started;
    static boolean paused;

    static void save(String name, int value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = String.valueOf(value).getBytes();
            // The first save adds a record, which takes id 1 in a new store; later saves overwrite
            // that id.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static int load(String name, int value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() > 0) {
                value = Integer.parseInt(new String(store.getRecord(1)));
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
