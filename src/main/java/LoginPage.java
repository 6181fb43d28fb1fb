/*
 * Shows a fixed-position login window. On each button press it checks the typed username with
 * UserFileReader.validUserName and, only if that passes, the password with passwordMatches. When
 * both pass, the window is disposed and a Dashboard is opened for the typed username; otherwise a
 * dialog names the first check that failed.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class LoginPage extends JFrame 
{
    public LoginPage() 
    {
        setSize(400, 250);
        JLabel titleLabel = new JLabel("ShopWise - Login", SwingConstants.CENTER);
        titleLabel.setFont(new Font("Arial", Font.BOLD, 20));
        JTextField usernameField = new JTextField();
        JPasswordField passwordField = new JPasswordField();
        JButton loginButton = new JButton("Login");
        JPanel panel = new JPanel();
        // With a null layout nothing is sized automatically, so each component below needs
        // setBounds or it keeps a zero size and stays invisible.
        panel.setLayout(null);

        titleLabel.setBounds(10, 10, 380, 30);

        JLabel usernameLabel = new JLabel("Username:");
        usernameLabel.setBounds(20, 50, 80, 25);

        JLabel passwordLabel = new JLabel("Password:");
        passwordLabel.setBounds(20, 80, 80, 25);

        usernameField.setBounds(100, 50, 250, 25);

        passwordField.setBounds(100, 80, 250, 25);

        loginButton.setBounds(150, 120, 100, 30);

        panel.add(titleLabel);
        panel.add(usernameLabel);
        panel.add(usernameField);
        panel.add(passwordLabel);
        panel.add(passwordField);
        panel.add(loginButton);

        setLayout(new BorderLayout());
        loginButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // A fresh reader is made for each press, and passwordMatches is only called on an
                // instance whose validUserName just returned true.
                UserFileReader userFileReader=new UserFileReader();
                // Check if username is correct
                if(userFileReader.validUserName(usernameField.getText()) == false)
                {
                    JOptionPane.showMessageDialog(null, "Username does not exist!");
                }
                else
                {
                    // Check if password is correct
                    if(userFileReader.passwordMatches(passwordField.getText())==false)
                    {
                        JOptionPane.showMessageDialog(null, "Password does not match!");
                    }
                    else
                    {
                        // Login successful
                        dispose();
                        // The username is read from the field again, so it is the same text that
                        // passed validUserName.
                        Dashboard dashboard = new Dashboard(usernameField.getText());
                        dashboard.setVisible(true);
                	}
                }
            }
        });
        add(panel, BorderLayout.CENTER);
    }

    public static void main(String[] args) 
    {
        // Builds the window on the Swing event thread, as Swing components require.
        SwingUtilities.invokeLater(new Runnable() 
        {
            @Override
            public void run() 
            {
                new LoginPage().setVisible(true);
            }
        });
    }
}
