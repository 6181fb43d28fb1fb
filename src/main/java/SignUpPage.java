/*
 * Shows a fixed-position sign-up form. On each button press it checks, in order, that the password
 * has at least 8 characters, that username and name are non-empty and that the trimmed email
 * matches a pattern. It shows a dialog for the first check that fails. When all pass, the four
 * values go to UserFileEditor.userDetailsWriter: a false result disposes this window and opens
 * LoginPage, while a true result leaves the form open with no message.
 */
import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class SignUpPage extends JFrame 
{
    public SignUpPage() 
    {
        super("ShopWise - Sign Up");
        // Closing this window ends the whole application.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(400, 250); // Set appropriate size for the frame

        setLocationRelativeTo(null); // Center the frame on the screen
        JLabel titleLabel = new JLabel("ShopWise - Sign up", SwingConstants.CENTER);
        titleLabel.setFont(new Font("Arial", Font.BOLD, 20));
        JTextField usernameField = new JTextField();
        JTextField nameField = new JTextField();
        JPasswordField passwordField = new JPasswordField();
        JButton signUpButton = new JButton("Sign Up");
        JTextField emailTextField=new JTextField();
        JPanel panel = new JPanel();
        panel.setLayout(null);
        titleLabel.setBounds(10, 10, 380, 30);
        JLabel usernameLabel = new JLabel("Set a Username:");
        usernameLabel.setBounds(20, 50, 180, 25);
        JLabel passwordLabel = new JLabel("Set a Password:");
        passwordLabel.setBounds(20, 80, 180, 25);
        JLabel emailLabel=new JLabel("Enter Email:");
        emailLabel.setBounds(20, 140, 180, 25);
        JLabel nameLabel=new JLabel("Enter your Name:");
        nameLabel.setBounds(20, 110, 180, 25);
        signUpButton.setBounds(50, 180, 250, 25);
        nameField.setBounds(130, 110, 240, 25);
        usernameField.setBounds(120, 50, 250, 25);
        emailTextField.setBounds(120, 140, 250, 25);
        passwordField.setBounds(120, 80, 250, 25);
        panel.add(titleLabel);
        panel.add(usernameLabel);
        panel.add(signUpButton);
        panel.add(usernameField);
        panel.add(passwordLabel);
        panel.add(passwordField);
        panel.add(emailLabel);
        panel.add(emailTextField);
        panel.add(nameLabel);
        panel.add(nameField);
        setLayout(new BorderLayout());
        signUpButton.addActionListener(e -> 
        {
            // The length counts every character, spaces included, so seven characters are rejected
            // and eight are accepted.
            if (passwordField.getText().length() < 8) 
            {
                JOptionPane.showMessageDialog(this, "Make a password with 8 or more characters!");
            } 
            else 
            {
                // Nothing is trimmed here, so a username or name made of a single space passes.
                if (usernameField.getText().length() < 1 || nameField.getText().length() < 1) 
                {
                    JOptionPane.showMessageDialog(this, "Name or username is missing !");
                } 
                else 
                {
                    // The email is trimmed for this check, but the untrimmed field text is what
                    // gets passed to userDetailsWriter.
                    if(isValidEmailProvided(emailTextField.getText().trim()) == false)
                    {
                        JOptionPane.showMessageDialog(this, "Please enter a valid email id!");
                    }
                    else
                    {
                        UserFileEditor userFileEditor = new UserFileEditor();
                        // The password is passed as the plain text read from the field.
                        boolean notSaved=userFileEditor.userDetailsWriter(usernameField.getText(), passwordField.getText(), emailTextField.getText(), nameField.getText());
                        if(notSaved==false)
                        {
                            dispose();
                            JFrame loginFrame = new LoginPage();
                            loginFrame.setVisible(true);
                        }
                    }
                }
            }
        });
        add(panel, BorderLayout.CENTER);
    }

    public static boolean isValidEmailProvided(String emailText)
    {
        //Check email ID validity using pattern matching
        String emailRegex = "^[a-zA-Z0-9_+&*-]+(?:\\."+ "[a-zA-Z0-9_+&*-]+)*@" +"(?:[a-zA-Z0-9-]+\\.)+[a-z"+ "A-Z]{2,7}$";
        return emailText.matches(emailRegex);          

    }
    public static void main(String[] args) 
    {
        // Starts the form on the Swing event thread.
        SwingUtilities.invokeLater(() -> new SignUpPage().setVisible(true));
    }
}
