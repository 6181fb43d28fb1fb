import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The visible window is a separate JFrame built inside the constructor. The email dialog uses this
 * object as its parent.
 */
public class DisplayItem extends JFrame {

    // displays the contents of a textfile in the panel
    public DisplayItem(String userName, String userEmail) {
        // Create a new frame
        JFrame frame = new JFrame("Current Inventory Items");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(600, 500);
        frame.setLayout(new BorderLayout());

        // Create a text area to display the contents of the file
        JTextArea textArea = new JTextArea();

        JScrollPane scrollPane = new JScrollPane(textArea);
        frame.add(scrollPane, BorderLayout.CENTER);

        // Create a button for the bottom right corner
        JButton sendEmailButton = new JButton("Send Email (The app takes around 5 seconds)");
        sendEmailButton.setFont(new Font("Arial", Font.PLAIN, 16));
        sendEmailButton.setForeground(Color.BLUE);
        sendEmailButton.setBackground(Color.RED);
        sendEmailButton.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
        sendEmailButton.setFocusPainted(false);

        // Set the button to the bottom right corner of the frame
        JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        bottomPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 20, 20));
        bottomPanel.add(sendEmailButton);

        frame.add(bottomPanel, BorderLayout.SOUTH);

        StringBuilder content = new StringBuilder();

        try {
            // This part access the ItemList file of a user and adds the items in display
            String fileName = "./" + userName + "_ItemList.txt";

            // Check if the file exists
            Path p = Paths.get(fileName);
            // Without a file the text area shows a short notice instead of an error.
            if (Files.exists(p)) {
                BufferedReader reader = new BufferedReader(new FileReader(fileName));

                // adds the header row, with an extra inventory status column
                content.append("Name\t");
                content.append("Initial Qty\t");
                content.append("Entry Date\t");
                content.append("Expiry Date\t");
                content.append("Inventory Status\n");

                // Read the file line by line and append it to the content
                String line;
                while ((line = reader.readLine()) != null) {

                    if (line.length() > 0) {

                        // Both values stay 0 if either date fails to parse, and the row is still
                        // printed with those zeros.
                        int remainingQuantity = 0; // for storing remaining item quantity
                        int remainingExpDays = 0; // for storing remaining item expiry days

                        // same code for reading a user file and adding the content
                        String[] parts = line.split("; ");
                        String name = parts[0].substring("Name: ".length());
                        content.append(name + "\t");
                        // Unlike the delete frame's reader, the numbers are parsed without trim.
                        int quantity = Integer.parseInt(parts[2].substring("Quantity: ".length()));
                        content.append(quantity + "\t");
                        String units = parts[3].substring("Units: ".length());
                        String expiryDate = parts[4].substring("Expiry Date: ".length());
                        String entryDate = parts[5].substring("Entry Date: ".length());
                        int usageValue = Integer.parseInt(parts[6].substring("Usage: ".length()));
                        // A line that addItem appends or updateItem rewrites ends with ";"
                        String usageFreq = parts[7].substring("Frequency: ".length()).replace(";", "");

                        // Use the functions to calculate remaining quantity and expiration days
                        try {
                            remainingQuantity = calculateRemainingQty(quantity, usageValue, entryDate, usageFreq);
                            remainingExpDays = calculateRemainingExpDays(expiryDate);
                        } catch (ParseException e) {
                            e.getMessage();
                        }

                        content.append(entryDate + "\t");
                        content.append(expiryDate + "\t");
                        content.append("Remaining Quantity: " + remainingQuantity + " " + units
                                + " , Item Expires In: " + remainingExpDays + " days\n");
                    }
                }
                reader.close();
            } else {
                content.append("No Items Added Yet ");
            }
        } catch (IOException ioe) {
            // Handle the error if the file cannot be read
            content.append("Error reading file: " + ioe.getMessage());
        }

        // Set the content of the text area
        textArea.setText(content.toString());

       // action performed by the button
sendEmailButton.addActionListener(e -> {
    // Use a temporary instance of SendEmail to send the email
    SendEmail sendMail = new SendEmail();
    // The email body is exactly the text shown in the text area, header row included.
    sendMail.sendEmail(content.toString(), userEmail);
    
    // Show a message dialog on the EDT
    JOptionPane.showMessageDialog(this, "Email Sent!");
});


        // Display the frame
        frame.setVisible(true);

    }

    // calculates the remaining quantity
    public int calculateRemainingQty(int quantity, int usageValue, String entryDate, String usageFreq)
            throws ParseException {

        int remainingQty = 0;

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

        // Parse the entryDate string into a Date object
        Date inputDate = dateFormat.parse(entryDate);

        // Get the current date
        Date todayDate = new Date();

        // Calculate the difference between today's date and the input date
        long differenceDate = todayDate.getTime() - inputDate.getTime();

        // Convert milliseconds to days
        long differenceDays = Math.abs(differenceDate / (1000 * 60 * 60 * 24));

        // logic for calculating the remaining quantity
        if (differenceDays > 0) {
            switch (usageFreq) {
                case "Daily":
                    remainingQty = quantity - (usageValue * (int) differenceDays);
                    break;
                case "Weekly":
                    remainingQty = quantity - (usageValue * ((int) differenceDays / 7));
                    break;
                case "Monthly":
                    remainingQty = quantity - (usageValue * ((int) differenceDays / 30));
                    break;
            }

        }

        // If item entered today
        else {
            remainingQty = quantity;
        }

        return remainingQty;

    }

    // calculates the remaining expiry days
    public int calculateRemainingExpDays(String expiryDate) throws ParseException {

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date inputDate = dateFormat.parse(expiryDate);
        Date todayDate = new Date();
        long differenceDate = inputDate.getTime() - todayDate.getTime();
        long differenceDays = Math.floorDiv(differenceDate, 1000 * 60 * 60 * 24);

        // Days are rounded down and then 1 is added. Example: 2 days and 10 hours ahead gives 2,
        // so the method returns 3. An expiry 2 days ago gives -3, so it returns -2.
        return (int) differenceDays + 1;
    }

}
