/*
 * Runs as a Runnable that shows a progress box and sends payload as a text message through a
 * MessageConnection opened on address. It then shows a success box, or a failure box if anything
 * throws.
 */
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import lavax.microedition.io.Connector;

final class SendExtraLifeSms implements Runnable {
	private final String address;
	private final String payload;
	
	SendExtraLifeSms(String address, String payload) {
		this.address = address;
		this.payload = payload;
	}

	public final void run() {
		try {
			MessageBox.show("Pixelworks..", null, null, new ExtraLifeProgressListener(this), 0);

			MessageConnection mc;
			TextMessage tm = (TextMessage) (mc = (MessageConnection) Connector
					.open(address)).newMessage("text");
			tm.setAddress(address);

			tm.setPayloadText(payload);
			mc.send(tm);
			// Doses are set to 5 only when the count is zero or below, so a send made while doses
			// remain leaves the count as it is.
			if (GameData.paralysisDoses <= 0) {
				GameData.paralysisDoses = 5;
			}
			MessageBox.show("Selamat Anda mendapatkan 5 dosis ekstra kelumpuhan untuk terus bermain.", null, null,
					new ExtraLifeSuccessListener(this), 0);
			return;
		} catch (Exception e) {
			MessageBox.show("Pengiriman gagal.", null, null,
					new ExtraLifeFailureListener(this), 0);
			return;
		}
	}
}
