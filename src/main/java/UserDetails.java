/*
 * Bundles one user's name, password and inventory list with two counters, numUsers and userIndex,
 * which callers fill in through setters; the class only stores and returns these values.
 */
import java.util.ArrayList;

/**
 * Holds a user's name, password and inventory.
 */
public class UserDetails {

    /**
     * The Data Stored For Each User
     *
     */
    private String name;
    private String password;
    private ArrayList<InventoryEntry> inventoryList;
    /**
     * The constructor does not set these, so both start at 0 until setNumUsers or setUserIndex is
     * called.
     */
    protected int numUsers, userIndex;


    /**
     *
     * @param name
     * @param password
     * @param inventoryList
     *
     * Basic Constructor
     *
     */
    public UserDetails(String name, String password, ArrayList<InventoryEntry> inventoryList) {
        this.name = name;
        this.password = password;
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up here too.
        this.inventoryList = inventoryList;

    }

    public String getUserName(){

        return this.name;
    }
    public void setUserName(String name) {
        this.name = name;
    }

    public ArrayList<InventoryEntry> getInventoryList() {

        // Returns whatever list was last stored, which is null if null was passed in.
        return inventoryList;
    }

    public void setInventoryList(ArrayList<InventoryEntry> inventoryList){
        this.inventoryList = inventoryList;
    }
    public int getNumUsers() {
        return numUsers;
    }

    public void setNumUsers(int numUsers) {
        this.numUsers = numUsers;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

}
