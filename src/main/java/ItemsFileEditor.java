/*
 * Stores one user's inventory as a text file, one item per line written as "Label: value; "
 * fields, and adds, removes, rewrites and looks up lines in it. Every writing method reads the
 * whole file into a StringBuilder and changes or drops matching lines along the way. It then
 * overwrites the file with the buffer, so the file is truncated only after reading has finished.
 * addItem, removeItem and updateItem match lines by the prefix "Name: <name>; ", while
 * searchInventoryItem matches "Name: <name>" anywhere in the line. An IOException is printed and
 * the method returns normally, and search returns whatever it has collected.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

// Editing item list based on user actions

public class ItemsFileEditor
{
    /**
     * Part of the file name "./<inventoryUser>_ItemList.txt" that every method rebuilds, so each
     * instance works on one user's file.
     */
    String inventoryUser="";

    public ItemsFileEditor(String inventoryUser)
    {
        this.inventoryUser=inventoryUser;
    }

    /**
     * Adds the entry's quantity to an existing line with the same name, or appends a full new line
     * when no line has that name; when the file is absent it creates it holding just this item.
     */
    public void addItem(InventoryEntry newItem)
    {
        try
        {
            // The path is relative to the working directory; for user "u1" it is
            // "./u1_ItemList.txt".
            String fileName = "./"+this.inventoryUser+"_ItemList.txt";
            System.out.println("The filename is: " + fileName);

            Path path = Paths.get(fileName);
            if (Files.exists(path))
            {
                System.out.println("File exists: " + fileName);

                // The whole file is read before any writer opens it, because creating the
                // FileWriter truncates the file.
                BufferedReader reader = new BufferedReader(new FileReader(fileName));
                StringBuilder fileContents = new StringBuilder();
                String line;
                boolean found = false;

                while ((line = reader.readLine()) != null)
                {
                    // Matching is by the whole name, so "Name: Milk; " does not match a line for
                    // "Milk Powder". Every matching line gets the quantity added, not just the
                    // first.
                    if (line.startsWith("Name: " + newItem.getName() + "; ")) {
                        // Item already exists, update its quantity 
                        String[] parts = line.split("; ");
                        // Only the first "Quantity: " field of a line is changed; the break stops
                        // the scan there.
                        for (int i = 0; i < parts.length; i++) 
                        {
                            if (parts[i].startsWith("Quantity: ")) 
                            {
                                // For a stored "Quantity: 2" and a new quantity of 3 this yields
                                // "Quantity: 5". A non-numeric stored value makes parseInt throw
                                // NumberFormatException, which the IOException handler does not
                                // catch, so it reaches the caller and the file is not rewritten.
                                int currentQuantity = Integer.parseInt(parts[i].substring("Quantity: ".length()));
                                currentQuantity += newItem.getQuantity();
                                parts[i] = "Quantity: " + currentQuantity;
                                // found is set only when a Quantity field was updated, so a
                                // name-matching line without one still leads to a new line being
                                // appended.
                                found = true;
                                break;
                            }
                        }
                        // Rejoining with the same "; " separator rebuilds the line unchanged apart
                        // from the quantity, including a trailing "Frequency: x;" field.
                        line = String.join("; ", parts);
                    }
                    // readLine strips line endings, so every line, changed or not, gets "\n" back
                    // here.
                    fileContents.append(line).append("\n");
                }
                reader.close();

                if (!found) 
                {
                    // Items does not exist currently, so it is added
                    fileContents.append("Name: ").append(newItem.getName()).append("; ").append("Category: ").append(newItem.getCategory())
                        .append("; ").append("Quantity: ").append(newItem.getQuantity()).append("; ").append("Units: ")
                        .append(newItem.getUnits()).append("; ").append("Expiry Date: ").append(newItem.getExpiryDate()).append("; ")
                        .append("Entry Date: ").append(newItem.getEntryDate()).append("; ").append("Usage: ")
                        .append(newItem.getUsageValue()).append("; ").append("Frequency: ").append(newItem.getUsageFreq()).append(";\n");
                }

                // Creating the FileWriter empties the file, and then the whole buffer is written
                // back in one go.
                BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
                writer.write(fileContents.toString());
                writer.close();
            } 
            else 
            {
                System.out.println("File does not exist: " + fileName); // Try block can be made into a common piece of code
                // Writes the eight fields in the order the readers split on, but with no line
                // terminator, so the file ends in "Frequency: x; ". A later addItem reads this as
                // one line and adds "\n" after it.
                BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
                writer.write("Name: " + newItem.getName() + "; ");
                writer.write("Category: " + newItem.getCategory() + "; ");
                writer.write("Quantity: " + newItem.getQuantity() + "; ");
                writer.write("Units: " + newItem.getUnits() + "; ");
                writer.write("Expiry Date: " + newItem.getExpiryDate() + "; ");
                writer.write("Entry Date: " + newItem.getEntryDate() + "; ");
                writer.write("Usage: " + newItem.getUsageValue() + "; ");
                writer.write("Frequency: " + newItem.getUsageFreq() + "; ");
                writer.close();          
            }
        } 
        catch (IOException ioe) 
        {
            // Failures are only printed, so the caller cannot tell whether the item was saved.
            ioe.printStackTrace();
        }
    }

    /**
     * Drops every line for exactly this name, using the same whole-name matching as addItem. The
     * success message prints even when no line matched.
     */
    public void removeItem(String itemName)
    {
        try
        {
            // Uses the same per-user path as addItem, so both methods act on one file.
            String fileName = "./"+inventoryUser+"_ItemList.txt";
            
            System.out.println("The filename is: " + fileName);
            Path path = Paths.get(fileName); 
            
            if (Files.exists(path)) 
            {
                System.out.println("File exists: " + fileName);

                BufferedReader reader = new BufferedReader(new FileReader(fileName));
                StringBuilder fileContents = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null)
                {
                    if (!line.startsWith("Name: " + itemName + "; ")) 
                    {
                        fileContents.append(line).append("\n");
                    }
                }
                reader.close();

                // The file is rewritten even when nothing was dropped; if every line matched, the
                // file ends up empty.
                BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
                writer.write(fileContents.toString());
                writer.close();
                
                System.out.println("Item removed successfully: " + itemName);
            } 
            else 
            {
                System.out.println("File does not exist: " + fileName);
            }
        } 
        catch (IOException ioe) 
        {
            ioe.printStackTrace();
        }
    }

    /**
     * Replaces every line whose name matches itemName with a full line built from updatedItem,
     * whose name may differ and so renames the item. Lines that do not match pass through
     * unchanged.
     */
    public void updateItem(String itemName, InventoryEntry updatedItem) 
    {
        try 
        {
            String fileName = "./"+inventoryUser+"_ItemList.txt";

            System.out.println("The filename is: " + fileName);
            Path path = Paths.get(fileName); 
            
            if (Files.exists(path))
            {
                System.out.println("File exists: " + fileName);

                BufferedReader reader = new BufferedReader(new FileReader(fileName));
                StringBuilder fileContents = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null)
                {
                    // Uses the same whole-name prefix as addItem and removeItem, so a partial name
                    // changes nothing.
                    if (line.startsWith("Name: " + itemName + "; ")) 
                    {
                        // Update the item's details eg - the quantity or expiry date
                        line = "Name: " + updatedItem.getName() + "; " + "Category: " + updatedItem.getCategory()
                                + "; " + "Quantity: " + updatedItem.getQuantity() + "; " + "Units: " + updatedItem.getUnits()
                                + "; " + "Expiry Date: " + updatedItem.getExpiryDate() + "; " + "Entry Date: "
                                + updatedItem.getEntryDate() + "; " + "Usage: " + updatedItem.getUsageValue() + "; " + "Frequency: "
                                + updatedItem.getUsageFreq() + ";";
                    }
                    // "\n" is added after every line, including a replaced one, which itself ends
                    // in ";" with no trailing space.
                    fileContents.append(line).append("\n");
                }
                reader.close();

                BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
                writer.write(fileContents.toString());
                writer.close();

                // Printed whether or not any line matched.
                System.out.println("Item updated successfully: " + itemName);
            } 
            else 
            {
                System.out.println("File does not exist: " + fileName);
            }
        } 
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

    /**
     * Returns one InventoryEntry per matching line, in file order. It returns an empty list, not
     * null, when the file is missing, nothing matches or reading fails.
     */
    public List<InventoryEntry> searchInventoryItem(String itemName)
    {
        List<InventoryEntry> searchResults = new ArrayList<>();
        try 
        {
            String fileName = "./"+this.inventoryUser+"_ItemList.txt";
            System.out.println("The filename is: " + fileName);
            Path path = Paths.get(fileName); 
            
            if (Files.exists(path)) 
            {
                System.out.println("File exists: " + fileName);

                BufferedReader reader = new BufferedReader(new FileReader(fileName));
                String line;
                
                // Read each possible entry while searching for item
                while ((line = reader.readLine()) != null) 
                {
                    // contains is a substring test, so "Milk" also matches "Name: Milk Powder;
                    // ...", and an empty itemName matches every line that has a "Name: " field.
                    if (line.contains("Name: " + itemName)) 
                    {
                        // Fields are read by position 0 to 7, so lines must keep the order addItem
                        // writes. A line with fewer than eight parts throws
                        // ArrayIndexOutOfBoundsException, which is not caught here.
                        String[] parts = line.split("; ");
                        String name = parts[0].substring("Name: ".length());
                        String category = parts[1].substring("Category: ".length());
                        int quantity = Integer.parseInt(parts[2].substring("Quantity: ".length()));
                        String units = parts[3].substring("Units: ".length());
                        String expiryDate = parts[4].substring("Expiry Date: ".length());
                        String entryDate = parts[5].substring("Entry Date: ".length());
                        int usageValue = Integer.parseInt(parts[6].substring("Usage: ".length()));
                        // Strips the ";" that ends a stored line, so "Frequency: weekly;" gives
                        // "weekly".
                        String usageFreq = parts[7].substring("Frequency: ".length()).replace(";", "");
                        InventoryEntry entry = new InventoryEntry(name, category, quantity, units, expiryDate, entryDate, usageValue, usageFreq);
                        searchResults.add(entry);
                    }
                }
                reader.close();
            } 
            else 
            {
                System.out.println("File does not exist: " + fileName);
            }
        } 
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        return searchResults;
    }
}
