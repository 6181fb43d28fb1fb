import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Lists the current user's items by name and deletes the selected one from the in-memory list, the
 * dropdown and the user file.
 */
public class DeleteInventoryItem extends JFrame {
    private JComboBox<String> itemsComboBox; // for selecting the item to delete
    private JButton deleteButton; // Button for deleting selected items
    private List<InventoryEntry> items; // The list contains the items for a current user

    // Constructor of the class, contains all the elements used for Deleting items
    public DeleteInventoryItem(String delUserName) {

        setTitle("Delete Inventory Item"); // name of title
        setLayout(null); // no layout manager, components are positioned absolutely
        setSize(400, 200); // size of frame
        setLocationRelativeTo(null); // centers on the screen

        // Reads data from a specific user file and puts it into a List<>
        items = readInventoryFromFile(delUserName);

        // Below are the contents of the frame
        JLabel itemLabel = new JLabel("Select Item:");
        itemLabel.setBounds(20, 20, 80, 25);
        add(itemLabel);

        // Extract item names from the loaded list to populate the item dropdown list
        String[] itemNames = new String[items.size()];
        // With no items, the constructor returns before the dropdown, the button and its listener
        // are created. This must stay a return: deleteButton would otherwise be null when the
        // listener is attached.
        if (itemNames.length == 0) {
            JOptionPane.showMessageDialog(this, "You have no items in your inventory yet!");
            return;
        }

        else {
            for (int i = 0; i < items.size(); i++) {
                itemNames[i] = items.get(i).getName();
            }

            // Initialize the dropdown list for all the item names which is fetched from
            // user file below
            itemsComboBox = new JComboBox<>(itemNames);
            itemsComboBox.setBounds(120, 20, 200, 25);
            add(itemsComboBox);

            // creating the delete button
            deleteButton = new JButton("Delete Item");
            deleteButton.setBounds(120, 80, 120, 25);
        }

        // adds code for deleting the item after the delete button is pressed.
        deleteButton.addActionListener(e -> {
            // The index and the name are both captured before anything is removed. The list and
            // the dropdown share one order, so the same index removes the matching entry from
            // each.
            int selectedIndex = itemsComboBox.getSelectedIndex();
            String selectedItemName = (String) itemsComboBox.getSelectedItem();

            if (selectedIndex != -1) {
                items.remove(selectedIndex);

                // uses the methods in ItemsFileEditor to delete the item from a user file
                ItemsFileEditor itemsFileEditor = new ItemsFileEditor(delUserName);
                // The file is updated by item name rather than by position. This passes the name
                // captured before the list changed.
                itemsFileEditor.removeItem(selectedItemName);

                JOptionPane.showMessageDialog(this, "Item deleted successfully!");
                itemsComboBox.removeItemAt(selectedIndex); // Update dropdown list
            } else {
                JOptionPane.showMessageDialog(this, "Please select an item to delete.");
            }
        });
        add(deleteButton);
    }

    // read code, reads a user file and adds all the lines to an inventorylist and
    // returns it.
    private List<InventoryEntry> readInventoryFromFile(String inventoryUser) {
        List<InventoryEntry> inventoryList = new ArrayList<>();
        // Each non-empty line holds one item as labelled fields separated by "; ", in a fixed
        // order. For example: "Name: Milk; Category: Dairy; Quantity: 2; Units: Numbers; Expiry
        // Date: ...; Entry Date: ...; Usage: 1; Frequency: Daily".
        String fileName = "./" + inventoryUser + "_ItemList.txt"; // the items of a specific user are read from the
                                                                  // current directory

        // Use try-with-resources to ensure streams are closed properly
        try (BufferedReader reader = new BufferedReader(new FileReader(fileName))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Parse each line to extract item details
                if (line.length() > 0) {

                    // Split the line by semicolon to extract individual fields
                    String[] parts = line.split("; ");

                    // Extract field values from the parts array, removing the labels
                    String name = parts[0].substring("Name: ".length());
                    String category = parts[1].substring("Category: ".length());
                    int quantity = Integer.parseInt(parts[2].substring("Quantity: ".length()).trim());
                    String units = parts[3].substring("Units: ".length());
                    String expiryDate = parts[4].substring("Expiry Date: ".length()).trim();
                    String entryDate = parts[5].substring("Entry Date: ".length());
                    int usageValue = Integer.parseInt(parts[6].substring("Usage: ".length()).trim());
                    String usageFreq = parts[7].substring("Frequency: ".length()).replace(";", "");

                    // Create an InventoryEntry object and add it to the list
                    InventoryEntry item = new InventoryEntry(name, category, quantity, units, expiryDate, entryDate,
                            usageValue, usageFreq);
                    inventoryList.add(item);
                }
            }
        } catch (IOException | NumberFormatException e) {
            // Handle any errors while reading from the file
            e.printStackTrace();
        }

        // Return the list of InventoryEntry objects
        return inventoryList;
    }

}
