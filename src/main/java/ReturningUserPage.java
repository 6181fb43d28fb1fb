import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel with Login and Sign Up buttons. setFrame must be called before either button is clicked,
 * because both handlers use frame.
 */
public class ReturningUserPage extends JPanel 
{
    private JFrame frame;

    public ReturningUserPage() 
    {
        // Create the "Returning User" page
        setLayout(null); // Use null layout for precise positioning
        setSize(400, 300); // Set size of the panel
        
        // Adding Login and Sign Up buttons to the page
        // These buttons will be used to open the Login and Sign Up pages respectively
        JButton loginButton = new JButton("Login");
        JButton signUpButton = new JButton("Sign Up");

        int buttonWidth = 100;
        int buttonHeight = 30;
        int buttonSpacing = 20;

        // Position Login and Sign Up buttons one below the other
        loginButton.setBounds((getWidth() - buttonWidth) / 2, 100, buttonWidth, buttonHeight);
        signUpButton.setBounds((getWidth() - buttonWidth) / 2, 150, buttonWidth, buttonHeight);

        add(loginButton);
        add(signUpButton);

        // Add action listeners to the buttons - to open Login Page and Sign Up page
        loginButton.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                openLoginPage();
            }
        });

        signUpButton.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                openSignUpPage();
            }
        });
    }

    public void setFrame(JFrame frame) 
    {
        this.frame = frame;
    }

    private void openLoginPage() 
    {
        // Open Login Page
        try 
        {
            // Closes the start frame and shows the chosen page, which is a window of its own. Any
            // exception is caught and printed.
            frame.dispose(); 
            new LoginPage().setVisible(true);

        } 
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void openSignUpPage() 
    {
        // Open Sign Up Page
        try
        {
            frame.dispose(); 
            new SignUpPage().setVisible(true);
        } 
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
    }

    public static void main(String[] args) 
    {
        SwingUtilities.invokeLater(() -> 
        {
            JFrame frame = new JFrame("ShopWise");
            ReturningUserPage page = new ReturningUserPage();
            page.setFrame(frame);
            frame.add(page);
            frame.setSize(400, 300);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setVisible(true);
        });
    }
}
