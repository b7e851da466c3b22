/*
 * Sends one text message carrying payload to address and, on success, grants growth uses. A notice
 * is shown before sending, followed by either a reward or a failure notice.
 */
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import lavax.microedition.io.Connector;

final class SmsGrowthSender implements Runnable {
    private final String address;
    private final String payload;

    SmsGrowthSender(String address, String payload) {
        this.address = address;
        this.payload = payload;
    }

    public final void run() {
        try {
            MessageBox.show("Acme..", null, null, new GrowthSendingNotice(this), 0);
            MessageConnection connection = (MessageConnection)Connector.open(this.address);
            TextMessage message = (TextMessage)connection.newMessage("text");
            message.setAddress(this.address);
            message.setPayloadText(this.payload);
            connection.send(message);
            // Tops up to 5 only when none remain; a positive count is left unchanged. Any
            // exception during open or send skips this and shows the failure notice instead.
            if (GameData.growthCount <= 0) GameData.growthCount = 5;
            MessageBox.show("Selamat Anda mendapat 5 ekstra pertumbuhan untuk terus bermain.", null, null, new GrowthRewardNotice(this), 0);
        } catch (Exception e) {
            MessageBox.show("Pengiriman gagal.", null, null, new GrowthFailedNotice(this), 0);
        }
    }
}
