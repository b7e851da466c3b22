/*
 * Stand-in for the premium-SMS billing gateway, which cannot be reached here. Every send is
 * refused as unpaid unless a test sets "paid"; nothing in the program sets it.
 */
package lavax.microedition.io;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public final class Connector {
    public static boolean paid;

    public static MessageConnection open(String name) {
        return new MessageConnection() {
            public Message newMessage(String type) {
                return newMessage(type, name);
            }

            public Message newMessage(String type, String address) {
                Text message = new Text();
                message.setAddress(address);
                return message;
            }

            // Always 1 here; WMA counts the segments the payload needs.
            public int numberOfSegments(Message message) {
                return 1;
            }

            // Throws at once; WMA blocks for a message.
            public Message receive() throws IOException {
                throw new IOException("no incoming messages");
            }

            public void send(Message message) throws IOException {
                if (!paid) {
                    throw new IOException("unpaid: " + ((TextMessage) message).getPayloadText());
                }
            }

            public void setMessageListener(MessageListener listener) {
            }

            public void close() {
            }
        };
    }

    private static final class Text implements TextMessage {
        private String address;
        private String payload;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String payload) {
            this.payload = payload;
        }
    }
}
