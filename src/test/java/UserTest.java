/*
 * Covers sign-up and login through their windows, checking the dialog messages and the exact
 * userDetails.txt lines that UserFileReader parses.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class UserTest extends GuiTest
{
    static SignUpPage signUpPage() throws Exception
    {
        // The page is built on the event thread, and window waits until it is showing.
        SwingUtilities.invokeAndWait(() -> new SignUpPage().setVisible(true));
        return window(SignUpPage.class, null);
    }

    @Test
    void signUpSavesTheUserAndRefusesATakenUsername() throws Exception
    {
        SignUpPage page = signUpPage();
        // fill follows the field order username, password, email, name, since the password box is
        // also a JTextField.
        fill(page, "ann", "password1", "ann@example.com", "Ann");
        click(button(page, "Sign Up"));
        // A successful sign-up opens the login window with no dialog.
        window(LoginPage.class, null);
        String saved = "Name: Ann; Username: ann; Password: password1; Email: ann@example.com;\n";
        assertEquals(saved, read("userDetails.txt"));

        page = signUpPage();
        fill(page, "ann", "password2", "other@example.com", "Other");
        click(button(page, "Sign Up"));
        // The taken username is refused, and the file still holds only the first user.
        assertEquals("Username already exists! Pick another!", answer(null));
        assertEquals(saved, read("userDetails.txt"));
    }

    @Test
    void signUpRefusesShortPasswordMissingNameAndBadEmail() throws Exception
    {
        SignUpPage page = signUpPage();
        fill(page, "ann", "pass123", "ann@example.com", "Ann");
        click(button(page, "Sign Up"));
        assertEquals("Make a password with 8 or more characters!", answer(null));
        // null keeps the username and email as typed. "password1" has 9 characters, while
        // "pass123" had only 7.
        fill(page, null, "password1", null, "");
        click(button(page, "Sign Up"));
        assertEquals("Name or username is missing !", answer(null));
        fill(page, null, null, "ann@example", "Ann");
        click(button(page, "Sign Up"));
        assertEquals("Please enter a valid email id!", answer(null));
        // None of the refusals writes the user file.
        assertFalse(new File("userDetails.txt").exists());
    }

    @Test
    void logInRefusesUnknownUserAndWrongPasswordThenWelcomesByName() throws Exception
    {
        // Bob comes first, so the lookup must read past a line. "an" is refused because findUser
        // compares whole usernames, not prefixes.
        write("userDetails.txt", "Name: Bob; Username: bob; Password: secret99; Email: bob@example.com;\n"
                + "Name: Ann; Username: ann; Password: password1; Email: ann@example.com;\n");
        SwingUtilities.invokeAndWait(() -> new LoginPage().setVisible(true));
        LoginPage login = window(LoginPage.class, null);
        fill(login, "an", "password1");
        click(button(login, "Login"));
        assertEquals("Username does not exist!", answer(null));
        // "password" is a prefix of the saved password, yet it is refused because passwordMatches
        // needs an exact match.
        fill(login, "ann", "password");
        click(button(login, "Login"));
        assertEquals("Password does not match!", answer(null));
        fill(login, "ann", "password1");
        click(button(login, "Login"));
        // The welcome uses the stored name Ann, not the username.
        assertEquals("Welcome Back to Your Dashboard, Ann!", label(window(Dashboard.class, null), "Welcome"));
    }
}
