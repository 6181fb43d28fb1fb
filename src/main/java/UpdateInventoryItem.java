/*
 * Loads every item of a user's file into a list when the window is built, and fills a combo box
 * with their names in the same order, so a combo index is also a list index. On button press it
 * asks for a new quantity and expiry date and rejects a non-numeric or negative quantity. It then
 * updates the chosen entry in memory and passes it to ItemsFileEditor.updateItem under its own
 * name, which rewrites the matching line. The list is read only once, so file changes made after
 * the window opens are not shown.
 */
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
import javax.swing.SwingUtilities;

public class UpdateInventoryItem extends JFrame 
{
    private JComboBox<String> itemsComboBox;
    private JButton updateButton;
    /**
     * Parallel to the combo box: entry i backs the name at index i.
     */
    private List<InventoryEntry> items;

    public UpdateInventoryItem(String userName) 
    {
        setTitle("Update Inventory Item");
        setLayout(null);
        setSize(400, 200);
        setLocationRelativeTo(null);

        // Must run before the combo box is built, since the names come from this list.
        items = readInventoryFromFile(userName);

        JLabel itemLabel = new JLabel("Select Item:");
        itemLabel.setBounds(20, 20, 80, 25);
        add(itemLabel);

        String[] itemNames = new String[items.size()];
        for (int i = 0; i < items.size(); i++) 
        {
            itemNames[i] = items.get(i).getName();
        }
        itemsComboBox = new JComboBox<>(itemNames);
        itemsComboBox.setBounds(120, 20, 200, 25);
        add(itemsComboBox);

        updateButton = new JButton("Update Item");
        updateButton.setBounds(120, 80, 120, 25);
        updateButton.addActionListener(e -> 
        {
            int selectedIndex = itemsComboBox.getSelectedIndex();
            // getSelectedIndex is -1 only when nothing is selected, which happens when the file
            // held no items.
            if (selectedIndex != -1) 
            {
                String newQuantityStr = JOptionPane.showInputDialog(this, "Enter new quantity:");
                // Both dialogs are shown before the quantity is checked, so a bad quantity is
                // reported only after the date has been asked for.
                String newExpiryDateStr = JOptionPane.showInputDialog(this, "Enter new expiry date (MM/DD/YYYY):");

                try {
                    // A cancelled quantity dialog returns null, which parseInt rejects with
                    // NumberFormatException, so cancelling ends in "Invalid quantity input.".
                    int newQuantity = Integer.parseInt(newQuantityStr);
                    // Zero is accepted, so an item can be set to none left.
                    if (newQuantity >= 0) 
                    {
                        items.get(selectedIndex).setQuantity(newQuantity);
                        // The date text is stored as typed, with no check against the MM/DD/YYYY
                        // hint; a cancelled date dialog gives null.
                        items.get(selectedIndex).setExpiryDate(newExpiryDateStr);
                        ItemsFileEditor itemsFileEditor = new ItemsFileEditor(userName);
                        // The file lookup matches the whole name, so only this item's line is
                        // rewritten.
                        itemsFileEditor.updateItem(items.get(selectedIndex).getName(), items.get(selectedIndex));
                        JOptionPane.showMessageDialog(this, "Item updated successfully!");
                    } 
                    else
                    {
                        JOptionPane.showMessageDialog(this, "Quantity cannot be negative.");
                    }
                }
                catch (NumberFormatException ex) 
                {
                    JOptionPane.showMessageDialog(this, "Invalid quantity input.");
                }
            } 
            else 
            {
                JOptionPane.showMessageDialog(this, "Please select an item to update.");
            }
        });
        add(updateButton);
    }

    private List<InventoryEntry> readInventoryFromFile(String userName)
    {
        List<InventoryEntry> inventoryList = new ArrayList<>();
        String fileName = "./"+userName+"_ItemList.txt";

        // try-with-resources closes the reader even when reading fails. A missing file raises an
        // IOException that is printed, which leaves the list empty.
        try (BufferedReader reader = new BufferedReader(new FileReader(fileName))) 
        {
            String line;
            while ((line = reader.readLine()) != null) 
            {
                // Fields are taken by position in the order addItem writes them. A line with fewer
                // than eight parts throws an unchecked exception that this handler does not catch.
                String[] parts = line.split("; ");
                String name = parts[0].substring("Name: ".length());
                String category = parts[1].substring("Category: ".length());
                int quantity = Integer.parseInt(parts[2].substring("Quantity: ".length()));
                String units = parts[3].substring("Units: ".length());
                String expiryDate = parts[4].substring("Expiry Date: ".length());
                String entryDate = parts[5].substring("Entry Date: ".length());
                // trim removes stray spaces around the usage number before parsing, unlike
                // searchInventoryItem.
                int usageValue = Integer.parseInt(parts[6].substring("Usage: ".length()).trim());
                String usageFreq = parts[7].substring("Frequency: ".length()).replace(";", "");

                inventoryList.add(
                new InventoryEntry(name, category, quantity, units, expiryDate, entryDate, usageValue, usageFreq));
            }
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        return inventoryList;
    }

    public static void main(String[] args) 
    {
        SwingUtilities.invokeLater(() -> 
        {
            // Demo entry point for a fixed user; it reads "./user123_ItemList.txt" from the
            // working directory.
            UpdateInventoryItem frame = new UpdateInventoryItem("user123");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setVisible(true);
        });
    }
}
