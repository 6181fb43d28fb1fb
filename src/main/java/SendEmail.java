import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.MimeMessage;

/**
 * Mails a text to the user through the SMTP server named in ./mail.properties (mail.smtp.host,
 * mail.smtp.port and mail.from).
 */
public class SendEmail {

    public void sendEmail(String content, String userEmail) {
        try (FileInputStream settings = new FileInputStream("./mail.properties")) {
            Properties props = new Properties();
            props.load(settings);
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            message.setFrom(); // the address in mail.from
            message.setRecipients(Message.RecipientType.TO, userEmail);
            message.setSubject("Your ShopWise Inventory");
            message.setText(content);
            Transport.send(message);
        } catch (IOException | MessagingException e) {
            e.printStackTrace();
        }
    }
}
