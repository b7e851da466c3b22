/*
 * Sends one SMS with payload to address on its own thread. It shows a progress message box first,
 * then a success box once the message is sent, or a failure box if any step throws.
 */
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import lavax.microedition.io.Connector;

final class SendBombSms implements Runnable {
	private final String address;
	private final String payload;

	SendBombSms(String address, String payload) {
		this.address = address;
		this.payload = payload;
	}

	public final void run() {
		try {
			MessageBox.show("Pixelworks..", null, null, new BombProgressListener(this), 0);

			MessageConnection mc;
			TextMessage tm = (TextMessage) (mc = (MessageConnection) Connector
					.open(address)).newMessage("text");
			tm.setAddress(address);

			tm.setPayloadText(payload);
			mc.send(tm);
			// A successful send refills bombs to 5 only when none are left, and a positive count
			// stays unchanged.
			if (GameData.bombs <= 0) {
				GameData.bombs = 5;
			}

			MessageBox.show("Selamat Anda mendapatkan 5 bom lainnya untuk menghancurkan musuh.",
					null, null, new BombSuccessListener(this), 0);
			return;
		} catch (Exception e) {
			MessageBox.show("Pengiriman gagal.", null, null, new BombFailureListener(this), 0);
			return;
		}
	}
}
