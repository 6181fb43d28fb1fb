/*
 * Checks that the Display Inventory window mails the text it shows to the logged-in user, through
 * a GreenMail SMTP server that the extension runs on the port of ServerSetupTest.SMTP.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

class SendEmailTest extends GuiTest
{
    @RegisterExtension
    static GreenMailExtension mailServer = new GreenMailExtension(ServerSetupTest.SMTP);

    @Test
    void sendEmailMailsTheShownInventoryToTheUser() throws Exception
    {
        // SendEmail reads this file from the working directory, and clearDataFiles deletes it
        // before each test.
        write("mail.properties", "mail.smtp.host=127.0.0.1\nmail.smtp.port=" + ServerSetupTest.SMTP.getPort()
                + "\nmail.from=shopwise@localhost\n");
        write("Ann_ItemList.txt", ItemTest.ITEMS);
        click(button(logIn(), "Display Inventory"));
        JFrame display = window(JFrame.class, "Current Inventory Items");
        String shown = all(display, JTextArea.class).get(0).getText();
        click(button(display, "Send Email (The app takes around 5 seconds)"));
        assertEquals("Email Sent!", answer(null));

        MimeMessage[] mails = mailServer.getReceivedMessages();
        assertEquals(1, mails.length);
        assertEquals("ann@example.com", mails[0].getAllRecipients()[0].toString());
        // The received body ends lines with CRLF, so it is normalised and both sides are stripped
        // before comparing.
        assertEquals(shown.strip(), ((String) mails[0].getContent()).replace("\r\n", "\n").strip());
    }
}
