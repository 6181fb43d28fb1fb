/*
 * Drives the inventory windows end to end as user Ann, whose items live in Ann_ItemList.txt. Each
 * test checks both the dialog messages and the exact file text that each action leaves. Every test
 * starts in an emptied working directory, so a test that needs items writes ITEMS first. The
 * update test opens UpdateInventoryItem on its own, without a login, and works on
 * user123_ItemList.txt instead. Dates come from date(days), counted from today, so the expected
 * text holds on any day the tests run.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ItemTest extends GuiTest
{
    // Ann's items as ItemsFileEditor leaves them: the first line from the first add, the others
    // appended later
    static final String ITEMS =
            "Name: Milk; Category: Dairy; Quantity: 100; Units: Numbers; Expiry Date: " + date(5) + "; Entry Date: "
            + date(-10) + "; Usage: 1; Frequency: Daily; \n"
            + "Name: Bread; Category: Grains; Quantity: 100; Units: Pounds; Expiry Date: " + date(20) + "; Entry Date: "
            + date(-14) + "; Usage: 2; Frequency: Weekly;\n"
            + "Name: Eggs; Category: Meat; Quantity: 100; Units: Numbers; Expiry Date: " + date(40) + "; Entry Date: "
            + date(-60) + "; Usage: 3; Frequency: Monthly;\n"
            + "Name: Breadcrumbs; Category: Grains; Quantity: 50; Units: Pounds; Expiry Date: " + date(-2)
            + "; Entry Date: " + date(-30) + "; Usage: 1; Frequency: Monthly;\n";

    @Test
    void addSavesTheItemAndAddsToTheQuantityOfTheSameName() throws Exception
    {
        // Only the four text fields are typed, so the expected line shows Fruits, Numbers and
        // Daily from the selectors left untouched.
        click(button(logIn(), "Add Inventory Item"));
        AddInventoryItem first = window(AddInventoryItem.class, null);
        fill(first, "Milk Powder", "5", date(30), "1");
        click(button(first, "Add Item"));
        assertEquals("Item added successfully!", answer(null));
        // The first save ends with "; " and no newline, unlike lines appended later.
        assertEquals("Name: Milk Powder; Category: Fruits; Quantity: 5; Units: Numbers; Expiry Date: "
                + date(30) + "; Entry Date: " + date(0) + "; Usage: 1; Frequency: Daily; ", read("Ann_ItemList.txt"));

        // After a success the test expects a new AddInventoryItem window with empty fields, not
        // the old one cleared.
        AddInventoryItem fresh = window(AddInventoryItem.class, null);
        assertNotSame(first, fresh);
        assertEquals("", all(fresh, JTextField.class).get(0).getText());
        fill(fresh, "Milk Powder", "3", date(30), "1");
        click(button(fresh, "Add Item"));
        answer(null);
        fresh = window(AddInventoryItem.class, null);
        // The quantity "2 " has a trailing space yet is saved as 2. "Milk" is not merged into
        // "Milk Powder", so names must match whole.
        fill(fresh, "Milk", "2 ", date(10), "1");
        click(button(fresh, "Add Item"));
        answer(null);
        // Adding 3 to the existing Milk Powder gives 5 + 3 = 8 on the same line, which loses its
        // trailing "; " and gains a newline. Milk is appended as its own line ending ";\n".
        assertEquals("Name: Milk Powder; Category: Fruits; Quantity: 8; Units: Numbers; Expiry Date: "
                + date(30) + "; Entry Date: " + date(0) + "; Usage: 1; Frequency: Daily\n"
                + "Name: Milk; Category: Fruits; Quantity: 2; Units: Numbers; Expiry Date: " + date(10)
                + "; Entry Date: " + date(0) + "; Usage: 1; Frequency: Daily;\n", read("Ann_ItemList.txt"));
    }

    @Test
    void addRefusesEachBadInputInOrder() throws Exception
    {
        click(button(logIn(), "Add Inventory Item"));
        AddInventoryItem add = window(AddInventoryItem.class, null);
        // Each case spoils one field and keeps the rest valid, so the messages show the order of
        // the checks. A name of a single space counts as empty. Month 13 fails the date format,
        // yesterday fails the not-before-today check, and usage 6 exceeds quantity 5.
        String[][] cases = {
            { " ", "5", date(30), "1", "Please fill out all the details.!" },
            { "Milk", "5.5", date(30), "1", "Quantity or Usage is not in number format!" },
            { "Milk", "5", date(30), "0", "Quantity or Usage is 0 or less than 0!" },
            { "Milk", "5", "13/01/2030", "1", "Please fill the expiry date in MM/DD/YYYY Format!" },
            { "Milk", "5", date(-1), "1", "Expiry date is in MM/DD/YYYY Format, but is before today's date!" },
            { "Milk", "5", date(30), "6", "Usage Value has to be equal or less than the Quantity!" } };
        for (String[] input : cases)
        {
            // The same window stays open after each refusal, and every fill overwrites all four
            // fields.
            fill(add, input[0], input[1], input[2], input[3]);
            click(button(add, "Add Item"));
            assertEquals(input[4], answer(null));
        }
        // None of the refused inputs creates the item file.
        assertFalse(new File("Ann_ItemList.txt").exists());
    }

    @Test
    void deleteDropsTheChosenItemOnly() throws Exception
    {
        Dashboard dashboard = logIn();
        click(button(dashboard, "Delete Inventory Item"));
        assertEquals("You have no items in your inventory yet!", answer(null));
        // With no item file, the delete window still opens behind the message, so it is closed by
        // hand.
        window(DeleteInventoryItem.class, null).dispose();

        write("Ann_ItemList.txt", ITEMS);
        click(button(dashboard, "Delete Inventory Item"));
        DeleteInventoryItem delete = window(DeleteInventoryItem.class, null);
        // The combo box is changed on the event thread, like every other Swing call here.
        SwingUtilities.invokeAndWait(() -> all(delete, JComboBox.class).get(0).setSelectedItem("Bread"));
        click(button(delete, "Delete Item"));
        assertEquals("Item deleted successfully!", answer(null));
        String[] lines = ITEMS.split("\n");
        // Splitting on "\n" keeps Milk's trailing space, so only Bread's line is gone and the
        // other lines are unchanged.
        assertEquals(lines[0] + "\n" + lines[2] + "\n" + lines[3] + "\n", read("Ann_ItemList.txt"));
    }

    @Test
    void displayShowsRemainingQuantityAndDaysToExpiry() throws Exception
    {
        Dashboard dashboard = logIn();
        click(button(dashboard, "Display Inventory"));
        JFrame display = window(JFrame.class, "Current Inventory Items");
        // Without an item file the area holds this text, including its trailing space.
        assertEquals("No Items Added Yet ", all(display, JTextArea.class).get(0).getText());
        display.dispose();

        write("Ann_ItemList.txt", ITEMS);
        click(button(dashboard, "Display Inventory"));
        display = window(JFrame.class, "Current Inventory Items");
        // The remaining quantities fit usage times whole periods since entry. Milk, daily, 10
        // days: 100 - 1*10 = 90. Bread, weekly, 14 days: 100 - 2*2 = 96. Eggs, monthly, 60 days:
        // 100 - 3*2 = 94. Breadcrumbs, monthly, 30 days: 50 - 1 = 49. An expired item shows a
        // negative day count.
        assertEquals("Name\tInitial Qty\tEntry Date\tExpiry Date\tInventory Status\n"
                + "Milk\t100\t" + date(-10) + "\t" + date(5)
                + "\tRemaining Quantity: 90 Numbers , Item Expires In: 5 days\n"
                + "Bread\t100\t" + date(-14) + "\t" + date(20)
                + "\tRemaining Quantity: 96 Pounds , Item Expires In: 20 days\n"
                + "Eggs\t100\t" + date(-60) + "\t" + date(40)
                + "\tRemaining Quantity: 94 Numbers , Item Expires In: 40 days\n"
                + "Breadcrumbs\t50\t" + date(-30) + "\t" + date(-2)
                + "\tRemaining Quantity: 49 Pounds , Item Expires In: -2 days\n",
                all(display, JTextArea.class).get(0).getText());
    }

    @Test
    void searchShowsTheFirstMatchOrNotFound() throws Exception
    {
        write("Ann_ItemList.txt", ITEMS);
        click(button(logIn(), "Search Inventory"));
        SearchItem search = window(SearchItem.class, null);
        fill(search, "Bre");
        click(button(search, "Search"));
        // "Bre" matches both Bread and Breadcrumbs, and the first one in file order wins. The
        // quantity is shown with its units.
        assertEquals("Item Found:\nName: Bread\nCategory: Grains\nQuantity: 100 Pounds\nExpiry Date: " + date(20),
                answer(null));
        fill(search, "Cheese");
        click(button(search, "Search"));
        assertEquals("Item not found.", answer(null));
    }

    @Test
    void updateRewritesQuantityAndExpiryAndRefusesBadQuantities() throws Exception
    {
        write("user123_ItemList.txt", ITEMS);
        // main takes no user, and the test expects it to edit user123_ItemList.txt.
        UpdateInventoryItem.main(null);
        UpdateInventoryItem update = window(UpdateInventoryItem.class, null);
        SwingUtilities.invokeAndWait(() -> all(update, JComboBox.class).get(0).setSelectedItem("Bread"));
        click(button(update, "Update Item"));
        // The update asks through two input dialogs in turn, quantity first, then expiry date.
        answer("7");
        answer("12/31/2030");
        assertEquals("Item updated successfully!", answer(null));
        String[] lines = ITEMS.split("\n");
        // Only Bread's quantity and expiry change. The other lines, including Milk's trailing
        // space, stay as written.
        String updated = lines[0] + "\n" + lines[1].replace("Quantity: 100", "Quantity: 7")
                .replace(date(20), "12/31/2030") + "\n" + lines[2] + "\n" + lines[3] + "\n";
        assertEquals(updated, read("user123_ItemList.txt"));

        for (String[] input : new String[][] { { "-1", "Quantity cannot be negative." },
                { "seven", "Invalid quantity input." } })
        {
            // The expiry prompt still appears for a bad quantity, and the error comes only after
            // it.
            click(button(update, "Update Item"));
            answer(input[0]);
            answer("12/31/2031");
            assertEquals(input[1], answer(null));
        }
        // Neither refused update touches the file.
        assertEquals(updated, read("user123_ItemList.txt"));
    }
}
