import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

// This class contains code for the Dashboard
public class Dashboard extends JFrame {

    /**
     * The main window after login. Closing it ends the whole application, while the frames it
     * opens close on their own.
     */
    public Dashboard(String username) {

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(800, 600);
        setLocationRelativeTo(null); // Center the frame on the screen

        JPanel contentPane = new JPanel();

        contentPane.setLayout(new BorderLayout()); // Set the layout manager to BorderLayout

        // gets the name and email from the UserFileReader class to use in the
        // inventorymanager
        UserFileReader userFileReader = new UserFileReader();
        // The name returned here becomes the key for the per-user item file. The delete and
        // display frames read "./" + name + "_ItemList.txt".
        String inventoryUser = userFileReader.returnName(username);
        String inventoryUserEmail = userFileReader.returnEmail(username);

        // Display the welcome label at the top
        JLabel titleLabel = new JLabel("Welcome Back to Your Dashboard, " + inventoryUser + "!");
        titleLabel.setFont(new Font("Arial", Font.BOLD, 24));
        titleLabel.setForeground(Color.BLUE);
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER); // Center the displayed text
        titleLabel.setBorder(BorderFactory.createEmptyBorder(30, 0, 50, 0));
        contentPane.add(titleLabel, BorderLayout.NORTH);

        // Create panel to hold the vertical layout of buttons, and it will be at the
        // center
        JPanel buttonPanel = new JPanel(new GridLayout(4, 1, 0, 20)); // 4 rows, 1 column, no horizontal gap, 20 pixels
                                                                      // vertical gap

        // Create buttons for each option
        JButton addButton = createButton("Add Inventory Item", inventoryUser, inventoryUserEmail);
        JButton deleteButton = createButton("Delete Inventory Item", inventoryUser, inventoryUserEmail);
        JButton displayButton = createButton("Display Inventory", inventoryUser, inventoryUserEmail);
        JButton searchButton = createButton("Search Inventory", inventoryUser, inventoryUserEmail);

        // Add buttons to the panel
        buttonPanel.add(addButton);
        buttonPanel.add(deleteButton);
        buttonPanel.add(displayButton);
        buttonPanel.add(searchButton);

        // Add the vertical stack panel to the center of the frame
        contentPane.add(buttonPanel, BorderLayout.CENTER);

        // Create button for the bottom right corner
        JButton logoutButton = new JButton("Logout");
        logoutButton.setFont(new Font("Arial", Font.PLAIN, 16));
        logoutButton.setForeground(Color.RED);
        logoutButton.setBackground(Color.RED);
        logoutButton.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
        logoutButton.setFocusPainted(false);
        // System.exit ends the process, which also closes every child frame still open.
        logoutButton.addActionListener(e -> {
            // Logout button exits the application
            System.exit(0);
        });

        // Set the button to the bottom right corner of the frame
        JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        bottomPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 20, 20));
        bottomPanel.add(logoutButton);

        contentPane.add(bottomPanel, BorderLayout.SOUTH);

        setContentPane(contentPane);
    }

    // creates a button that opens the frame for its functionality
    private JButton createButton(String text, String inventoryUser, String inventoryUserEmail) {
        JButton button = new JButton(text);
        button.setFont(new Font("Arial", Font.PLAIN, 18));
        button.setFocusPainted(false);

        button.addActionListener(e -> {
            // Handle button click event
            String command = e.getActionCommand();

            // switch cases for each button
            switch (command) {
                // each functionality will open up their respective frame.
                case "Add Inventory Item":
                    AddInventoryItem addInventory = new AddInventoryItem(inventoryUser);
                    addInventory.setVisible(true);
                    break;
                case "Delete Inventory Item":
                    DeleteInventoryItem delInventory = new DeleteInventoryItem(inventoryUser);
                    delInventory.setVisible(true);
                    break;
                case "Search Inventory":
                    SearchItem searchItem = new SearchItem(inventoryUser);
                    searchItem.setVisible(true);
                    break;
                case "Display Inventory":
                    DisplayItem displayItem = new DisplayItem(inventoryUser, inventoryUserEmail);
                    displayItem.setVisible(true);
                    break;
            }

        });

        return button;

    }

}
