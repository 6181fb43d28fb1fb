import java.awt.Dimension;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * One window for entering a single item. A successful add saves the item to the user's file,
 * disposes this window and shows a fresh one with empty fields.
 */
public class AddInventoryItem extends JFrame {

    private JTextField foodNameTextField; // for entering food name
    private JComboBox<String> categoryComboBox; // for selecting the food category
    private JComboBox<String> unitsComboBox; // for selecting the food units
    private JComboBox<String> usageFreqComboBox; // for selecting the usage frequency
    private JTextField quantityTextField; // for entering the food quantity
    private JTextField usageTextField; // for entering the usage
    private JTextField expiryDateField; // for entering the expiry date
    private JButton doneAddingButton; // for submitting and saving the item details
    private JButton backButton; // for going back to previous menu

    /**
     * This list is static, so every AddInventoryItem in the same run shares it and it keeps
     * growing across adds. Nothing in this class reads it back.
     */
    protected static List<InventoryEntry> items = new ArrayList<>(); // The list contains the items added in this session

    /**
     * The date is captured once, when the frame is built. Every item added from this frame gets
     * that day as its entry date, even if the button is clicked later.
     */
    Date currentDate = new Date(); // gets the current date from the system
    /**
     * MM/dd/yyyy is the same pattern the expiry checks and DisplayItem parse with. Changing it
     * here alone would make stored entry dates unreadable there.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy"); // gets it in MMDDYYYY format
    String currentDateTime = dateFormat.format(currentDate); // saves it into currentdatetime defined inside class

    // Constructor of the class, contains all the elements used for Adding items
    public AddInventoryItem(String inventoryUser) {

        setTitle("Add Inventory Item"); // name of title
        setLayout(null); // no layout manager, components are positioned absolutely
        setSize(500, 400); // size of frame
        setLocationRelativeTo(null); // Position relative to null, which means the center of the screen

        // Setting up the Label, textfield for foodname
        JLabel foodNameLabel = new JLabel("Item Name:");
        // Every bound below is multiplied by this factor. For example, x = 10 becomes 30 px and
        // width 150 becomes 450 px, so changing it moves and resizes all components together.
        int scaleFactor = 3; // Scale factor to increase the size
        foodNameLabel.setBounds(10 * scaleFactor, 10 * scaleFactor, 80 * scaleFactor, 25 * scaleFactor);
        add(foodNameLabel);
        foodNameTextField = new JTextField();
        foodNameTextField.setBounds(50 * scaleFactor, 10 * scaleFactor, 150 * scaleFactor, 25 * scaleFactor);
        add(foodNameTextField);

        // Setting up the Label, combobox for foodcategory
        JLabel categoryLabel = new JLabel("Category:");
        categoryLabel.setBounds(10 * scaleFactor, 40 * scaleFactor, 80 * scaleFactor, 25 * scaleFactor);
        add(categoryLabel);
        String[] categories = { "Fruits", "Vegetables", "Dairy", "Meat", "Grains", "Canned Goods", "Snacks",
                "Beverages" };
        categoryComboBox = new JComboBox<>(categories);
        categoryComboBox.setBounds(50 * scaleFactor, 40 * scaleFactor, 150 * scaleFactor, 25 * scaleFactor);
        add(categoryComboBox);

        // Setting up the combobox for food units
        String[] units = { "Numbers", "Grams", "Pounds", "MilliLitres" };
        unitsComboBox = new JComboBox<>(units);
        unitsComboBox.setBounds(123 * scaleFactor, 70 * scaleFactor, 70 * scaleFactor, 25 * scaleFactor);
        add(unitsComboBox);

        // Setting up the Label, textfield for food quantity
        JLabel quantityLabel = new JLabel("Quantity:");
        quantityLabel.setBounds(10 * scaleFactor, 70 * scaleFactor, 80 * scaleFactor, 25 * scaleFactor);
        add(quantityLabel);
        quantityTextField = new JTextField();
        quantityTextField.setBounds(50 * scaleFactor, 70 * scaleFactor, 70 * scaleFactor, 25 * scaleFactor);
        add(quantityTextField);

        // Setting up the Label, textfield for food expiry date
        JLabel expiryDateLabel = new JLabel("Expiry Date (MM/DD/YYYY):");
        expiryDateLabel.setBounds(10 * scaleFactor, 100 * scaleFactor, 80 * scaleFactor, 25 * scaleFactor);
        add(expiryDateLabel);
        expiryDateField = new JTextField();
        expiryDateField.setBounds(80 * scaleFactor, 100 * scaleFactor, 150 * scaleFactor, 25 * scaleFactor);
        add(expiryDateField);

        // Setting up the Label, textfield, combobox for food usage, and its frequency
        JLabel dailyUsageLabel = new JLabel("Usage:");
        dailyUsageLabel.setBounds(205 * scaleFactor, 70 * scaleFactor, 80 * scaleFactor, 25 * scaleFactor);
        add(dailyUsageLabel);
        usageTextField = new JTextField();
        usageTextField.setBounds(225 * scaleFactor, 70 * scaleFactor, 80 * scaleFactor, 25 * scaleFactor);
        add(usageTextField);
        String[] usageFrequencyArray = { "Daily", "Weekly", "Monthly" };
        usageFreqComboBox = new JComboBox<>(usageFrequencyArray);
        usageFreqComboBox.setBounds(310 * scaleFactor, 70 * scaleFactor, 80 * scaleFactor, 25 * scaleFactor);
        add(usageFreqComboBox);

        // Setting up the label for todays date
        JLabel todayDate = new JLabel("Today's date: " + currentDateTime); // gets the datetime, saved in currentdatetime
        todayDate.setBounds(70 * scaleFactor, 180 * scaleFactor, 80 * scaleFactor, 25 * scaleFactor);
        add(todayDate);

        // Setting up the back button which closes this frame
        backButton = new JButton("Back to Dashboard");
        backButton.setBounds(360 * scaleFactor, 180 * scaleFactor, 70 * scaleFactor, 25 * scaleFactor);
        backButton.addActionListener(e -> {
            dispose();
        });
        add(backButton);

        // adds the code after the add item button is pressed.
        doneAddingButton = new JButton("Add Item");
        doneAddingButton.setBounds(10 * scaleFactor, 210 * scaleFactor, 180 * scaleFactor, 25 * scaleFactor);
        // The checks run in a fixed order, and each one relies on the earlier ones. Blank fields
        // are rejected first, so the regex never sees empty text. The regex runs before any
        // parseInt, and the format check runs before the before-today check. Only input that
        // passes every branch is saved.
        doneAddingButton.addActionListener(e -> {

            // Checks if any fields are empty/not filled
            if (usageTextField.getText().trim().isBlank() || expiryDateField.getText().trim().isBlank()
                    || foodNameTextField.getText().trim().isBlank() || quantityTextField.getText().trim().isBlank()) {

                JOptionPane.showMessageDialog(this, "Please fill out all the details.!");
            }

            // Checks if usage and quantity fields are whole numbers that fit an int (9 digits at most)
            else if (!usageTextField.getText().trim().matches("-?\\d{1,9}")
                    || !quantityTextField.getText().trim().matches("-?\\d{1,9}")) {
                JOptionPane.showMessageDialog(this, "Quantity or Usage is not in number format!");
            }
            // checks if the usage and quantity fields are 0 or less
            else if ((Integer.parseInt(usageTextField.getText().trim()) <= 0
                    || Integer.parseInt(quantityTextField.getText().trim()) <= 0)) {
                JOptionPane.showMessageDialog(this, "Quantity or Usage is 0 or less than 0!");
            }
            // checks if the expiry date is in correct format or not
            else if (!isValidDateFormat(expiryDateField.getText())) {
                JOptionPane.showMessageDialog(this, "Please fill the expiry date in MM/DD/YYYY Format!");
            }
            // checks if the expiry date is before current date
            else if (!isDateAfterOrEqualToday(expiryDateField.getText())) {
                JOptionPane.showMessageDialog(this, "Expiry date is in MM/DD/YYYY Format, but is before today's date!");
            }
            // checks if the usage value is greater than the quantity provided
            else if (Integer.parseInt(usageTextField.getText().trim()) > Integer
                    .parseInt(quantityTextField.getText().trim())) {
                JOptionPane.showMessageDialog(this, "Usage Value has to be equal or less than the Quantity!");
            } else {
                // creates a new item class, and adds into the items list
                InventoryEntry newItem = createInventoryEntry();
                items.add(newItem);

                // uses the methods in ItemsFileEditor to add the item into a user file
                ItemsFileEditor itemsFileEditor = new ItemsFileEditor(inventoryUser);
                itemsFileEditor.addItem(newItem);

                // closes this frame and shows a new one with empty fields
                dispose();
                new AddInventoryItem(inventoryUser).setVisible(true);
                JOptionPane.showMessageDialog(this, "Item added successfully!");
            }

        });

        add(doneAddingButton);

    // Setting up size of frame
    Dimension panelSize = new Dimension(1500, 900);
    setPreferredSize(panelSize);
    setMinimumSize(panelSize);
    setMaximumSize(panelSize);
}

    // Getter methods
    public String getFoodName() {
        return foodNameTextField.getText();
    }

    public String getCategory() {
        return categoryComboBox.getSelectedItem().toString();
    }

    /**
     * Returns 0 for non-numeric text instead of throwing. The button handler has already checked
     * the digits before this is reached.
     */
    public int getQuantity() {
        try {
            return Integer.parseInt(quantityTextField.getText().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getExpiryDate() {
        return expiryDateField.getText();
    }

    public String getUnits() {
        return unitsComboBox.getSelectedItem().toString();
    }

    /**
     * This is the frame's creation date, not the moment the item was saved.
     */
    public String getEntryDate() {
        return currentDateTime;
    }

    public int getUsageValue() {
        try {
            return Integer.parseInt(usageTextField.getText().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getUsageFreq() {
        return usageFreqComboBox.getSelectedItem().toString();
    }

    // Create foodentry objects with the values given by the user.
    public InventoryEntry createInventoryEntry() {

        String name = getFoodName();
        String category = getCategory();
        int quantity = getQuantity();
        String expiryDate = getExpiryDate();
        String units = getUnits();
        String entryDate = getEntryDate();
        int usageValue = getUsageValue();
        String usageFreq = getUsageFreq();
        return new InventoryEntry(name, category, quantity, units, expiryDate, entryDate, usageValue, usageFreq);
    }

    // checks if the date is correct format or not
    private boolean isValidDateFormat(String inputDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        // Non-lenient parsing rejects values such as 13/01/2030 or 02/30/2030. A lenient parse
        // would roll them into a later month instead of failing.
        dateFormat.setLenient(false); // Disable leniency to ensure strict date parsing

        try {
            // Attempt to parse the date string
            dateFormat.parse(inputDate);
            return true; // Parsing succeeded, date format is valid

        } catch (ParseException e) {
            return false; // Parsing failed, date format is invalid
        }
    }

    // checks if the date is on or after today's date or not
    private boolean isDateAfterOrEqualToday(String inputDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        dateFormat.setLenient(false); // Disable leniency to ensure strict date parsing

        try {
            // Parse the input date
            Date parsedDate = dateFormat.parse(inputDate);
            // Get the start of the current date
            Date currentDate = dateFormat.parse(dateFormat.format(new Date()));
            // Compare input date with current date
            return !parsedDate.before(currentDate); // Returns true if parsedDate is on or after currentDate

        } catch (ParseException e) {
            e.printStackTrace(); // Handle parsing exception
            return false; // Return false if parsing fails
        }
    }
}
