import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the tests: they run in a scratch working directory, where the program keeps its files.
 * Buttons are clicked on the event thread, and modal dialogs are read and closed from the test
 * thread.
 */
abstract class GuiTest
{
    @BeforeEach
    void clearDataFiles() throws Exception
    {
        for (File file : new File(".").listFiles())
        {
            if (file.getName().endsWith(".txt") || file.getName().equals("mail.properties"))
            {
                Files.delete(file.toPath());
            }
        }
    }

    @AfterEach
    void closeWindows() throws Exception
    {
        SwingUtilities.invokeAndWait(() ->
        {
            for (Window window : Window.getWindows())
            {
                window.dispose();
            }
        });
    }

    static String read(String fileName) throws Exception
    {
        return Files.readString(Paths.get(fileName));
    }

    static void write(String fileName, String text) throws Exception
    {
        Files.writeString(Paths.get(fileName), text);
    }

    // a date in MM/dd/yyyy, as the program stores it, this many days from today
    static String date(int days)
    {
        return new SimpleDateFormat("MM/dd/yyyy").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    // waits for the showing window of this type, with this title unless it is null
    static <T extends Window> T window(Class<T> type, String title) throws Exception
    {
        for (int tries = 0; tries < 100; tries++)
        {
            for (Window window : Window.getWindows())
            {
                if (type.isInstance(window) && window.isShowing()
                        && (title == null || title.equals(((Frame) window).getTitle())))
                {
                    return type.cast(window);
                }
            }
            Thread.sleep(100);
        }
        return fail("no window " + type.getName() + " " + title);
    }

    // every component of this type inside root, in the order they were added
    static <T extends Component> List<T> all(Container root, Class<T> type)
    {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents())
        {
            if (type.isInstance(child))
            {
                found.add(type.cast(child));
            }
            if (child instanceof Container)
            {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    static AbstractButton button(Container root, String text)
    {
        return all(root, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst()
                .orElseThrow();
    }

    static String label(Container root, String start)
    {
        return all(root, JLabel.class).stream().map(JLabel::getText).filter(t -> t.startsWith(start)).findFirst()
                .orElseThrow();
    }

    // types the texts into the window's text fields in their order; null leaves a field as it is
    static void fill(Container root, String... texts) throws Exception
    {
        List<JTextField> fields = all(root, JTextField.class);
        SwingUtilities.invokeAndWait(() ->
        {
            for (int i = 0; i < texts.length; i++)
            {
                if (texts[i] != null)
                {
                    fields.get(i).setText(texts[i]);
                }
            }
        });
    }

    // clicks later on the event thread, since the click may open a modal dialog
    static void click(AbstractButton button)
    {
        SwingUtilities.invokeLater(button::doClick);
    }

    // waits for a dialog, types the input into it if it asks for one, presses its first button
    // and returns its message
    static String answer(String input) throws Exception
    {
        JDialog dialog = window(JDialog.class, null);
        JOptionPane pane = all(dialog, JOptionPane.class).get(0);
        if (input != null)
        {
            fill(pane, input);
        }
        SwingUtilities.invokeAndWait(all(pane, AbstractButton.class).get(0)::doClick);
        return String.valueOf(pane.getMessage());
    }

    // the Dashboard of user ann (name Ann), logged in through the login window
    static Dashboard logIn() throws Exception
    {
        write("userDetails.txt", "Name: Ann; Username: ann; Password: password1; Email: ann@example.com;\n");
        SwingUtilities.invokeAndWait(() -> new LoginPage().setVisible(true));
        LoginPage login = window(LoginPage.class, null);
        fill(login, "ann", "password1");
        click(button(login, "Login"));
        return window(Dashboard.class, null);
    }
}
