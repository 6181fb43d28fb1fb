/*
 * Checks that the start window's Login button opens LoginPage and hides the start window, and that
 * its Sign Up button opens SignUpPage.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class StartTest extends GuiTest
{
    @Test
    void startWindowOpensLoginAndSignUp() throws Exception
    {
        ReturningUserPage.main(null);
        JFrame start = window(JFrame.class, "ShopWise");
        click(button(start, "Login"));
        window(LoginPage.class, null);
        assertFalse(start.isShowing());

        // A second start window is opened because the first is no longer showing.
        ReturningUserPage.main(null);
        click(button(window(JFrame.class, "ShopWise"), "Sign Up"));
        window(SignUpPage.class, null);
    }
}
