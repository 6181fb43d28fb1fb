/*
 * Opens a small search window whose button looks up the typed name through
 * ItemsFileEditor.searchInventoryItem for the user given at construction. It shows the first match
 * in a dialog, or "Item not found.". The class also holds a case-insensitive merge sort and a
 * recursive binary search over the items array, joined by search. search sorts first because
 * binary search needs names in ascending order.
 */
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class SearchItem extends JFrame 
{

    private JLabel searchLabel;
    private JTextField searchField;
    private JButton searchButton;
    /**
     * The array that search sorts in place and then searches; it must be non-null before search is
     * called.
     */
    private InventoryEntry[] items;

    public SearchItem(String userName) 
    {
        setTitle("Search Inventory Item");
        setLayout(new FlowLayout());
        setSize(300, 150);
        setLocationRelativeTo(null);

        searchLabel = new JLabel("Enter item name:");
        add(searchLabel);

        searchField = new JTextField(15);
        add(searchField);

        searchButton = new JButton("Search");
        searchButton.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                String itemName = searchField.getText();
                // A new editor per click means each search reads the file afresh, so items added
                // since the window opened are found.
                ItemsFileEditor itemsFileEditor = new ItemsFileEditor(userName);
                List<InventoryEntry> foundItems = itemsFileEditor.searchInventoryItem(itemName);
                // Only the first result is shown. Because the lookup is a substring match on the
                // name, it can be a different item that merely contains the typed text.
                if (foundItems != null && foundItems.size()>0) 
                {
                    JOptionPane.showMessageDialog(SearchItem.this,
                    "Item Found:\n" +
                    "Name: " + foundItems.get(0).getName() + "\n" +
                    "Category: " + foundItems.get(0).getCategory() + "\n" +
                    "Quantity: " + foundItems.get(0).getQuantity() + " " + foundItems.get(0).getUnits() + "\n" +
                    "Expiry Date: " + foundItems.get(0).getExpiryDate());
                } 
                else
                {
                    JOptionPane.showMessageDialog(SearchItem.this, "Item not found.");
                }
            }
        });

        add(searchButton);
    }
    
    /**
     * Reorders items in place on each call, then returns binarySearch's case-insensitive match, or
     * null.
     */
    private InventoryEntry search(String itemName) 
    {
        sort(items, 0, items.length - 1);
        return binarySearch(items, 0, items.length - 1, itemName);
    }

    private InventoryEntry binarySearch(InventoryEntry[] items, int low, int high, String itemName) 
    {
        if (high >= low) 
        {
            // low + (high - low) / 2 finds the middle without adding low and high together; for
            // low 4 and high 9 it gives mid 6.
            int mid = low + (high - low) / 2;

            if (items[mid].getName().equalsIgnoreCase(itemName)) 
            {
                return items[mid];
            }

            // A positive result means mid's name sorts after the target, so only the left half
            // low..mid-1 can hold it.
            if (items[mid].getName().compareToIgnoreCase(itemName) > 0) 
            {
                return binarySearch(items, low, mid - 1, itemName);
            }

            return binarySearch(items, mid + 1, high, itemName);
        }

        // Reached when the range is empty, which means the name is absent.
        return null;
    }

    // Merge sort by item name, ignoring case
    
    private void merge(InventoryEntry[] items, int l, int m, int r) 
    {
        // These are the sizes of the two sorted runs items[l..m] and items[m+1..r]; for l=0, m=2,
        // r=4 they are 3 and 2.
        int n1 = m - l + 1;
        int n2 = r - m;
    
        InventoryEntry[] L = new InventoryEntry[n1];
        InventoryEntry[] R = new InventoryEntry[n2];
    
        for (int i = 0; i < n1; i++) 
        {
            L[i] = items[l + i];
        }
    
        for (int j = 0; j < n2; j++) 
        {
            R[j] = items[m + 1 + j];
        }
    
        int i = 0, j = 0;
        int k = l;
    
        while (i < n1 && j < n2) 
        {
            // Taking from the left run on ties keeps equal names in their original order, so the
            // sort is stable.
            if (L[i].getName().compareToIgnoreCase(R[j].getName()) <= 0) 
            {
                items[k] = L[i];
                i++;
            } 
            else 
            {
                items[k] = R[j];
                j++;
            }
            k++;
        }
    
        // Once one run is used up, the rest of the other is already in order and is copied as is.
        while (i < n1) 
        {
            items[k] = L[i];
            i++;
            k++;
        }
    
        while (j < n2) 
        {
            items[k] = R[j];
            j++;
            k++;
        }
    }

    private void sort(InventoryEntry[] items, int l, int r) 
    {
        if (l < r) 
        {
            // Splits the range at its midpoint, so 0..4 becomes 0..2 and 3..4; a one-element range
            // ends the recursion.
            int m = (l + r) / 2;
    
            sort(items, l, m);
            sort(items, m + 1, r);
    
            merge(items, l, m, r);
        }
    }
}
