/*
 * Sends one text message with payload to address. Once send returns, it sets the life count to 5
 * and stores it, showing a notice before sending and a reward or failure notice after.
 */
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import lavax.microedition.io.Connector;

final class SmsLifeSender implements Runnable {
    private final String address;
    private final String payload;

    SmsLifeSender(String address, String payload) {
        this.address = address;
        this.payload = payload;
    }

    public final void run() {
        try {
            MessageBox.show("Acme..", null, null, new LifeSendingNotice(this), 0);
            MessageConnection connection = (MessageConnection)Connector.open(this.address);
            TextMessage message = (TextMessage)connection.newMessage("text");
            message.setAddress(this.address);
            message.setPayloadText(this.payload);
            connection.send(message);
            // The count is overwritten, not added to, and saved under "life" so it persists. A
            // thrown exception skips both steps.
            GameData.lifeCount = 5;
            GameWorld.save("life", GameData.lifeCount);
            MessageBox.show("Selamat Anda mendapatkan 5 ekstra untuk bermain online.", null, null, new LifeRewardNotice(this), 0);
        } catch (Exception e) {
            MessageBox.show("Pengiriman gagal.", null, null, new LifeFailedNotice(this), 0);
        }
    }
}
