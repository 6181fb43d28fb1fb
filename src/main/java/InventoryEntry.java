/**
 * Holds one inventory item as plain mutable fields. AddInventoryItem builds it from validated form
 * values and passes it to ItemsFileEditor.addItem, while DeleteInventoryItem rebuilds one from
 * each saved line and lists items by getName.
 */
public class InventoryEntry {
    private String foodName;
    private int foodQuantity;
    private String foodUnits;
    private String foodCategory;
    /**
     * Kept as text in MM/dd/yyyy form; the add form accepts only a strict date of today or later.
     */
    private String expiryDate;
    /**
     * Set to the day the add window was opened, formatted as MM/dd/yyyy.
     */
    private String entryDate;
    private int usageValue;
    /**
     * One of Daily, Weekly or Monthly when it comes from the add form.
     */
    private String usageFreq;

    /**
     * Argument order differs from field order: category comes before quantity, and units before
     * both dates.
     */
    public InventoryEntry(String name, String category, int quantity, String units, String expiryDate, String entryDate, int usageValue, String usageFreq) {
        this.foodName = name;
        this.foodCategory = category;
        this.foodQuantity = quantity;
        this.foodUnits = units;
        this.expiryDate = expiryDate;
        this.entryDate = entryDate;
        this.usageValue = usageValue;
        this.usageFreq = usageFreq;
    }

    // getters/setters
    public String getName() {
        return foodName;
    }

    public void setName(String foodName) {
        this.foodName = foodName;
    }

    public int getQuantity() {
        return foodQuantity;
    }

    public void setQuantity(int foodQuantity) {
        this.foodQuantity = foodQuantity;
    }

    public String getCategory() {
        return foodCategory;
    }

    public void setCategory(String foodCategory) {
        this.foodCategory = foodCategory;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getUnits() {
        return foodUnits;
    }

    public int getUsageValue() {
        return usageValue;
    }

    public String getUsageFreq() {
        return usageFreq;
    }

    public void setUsageValue(int usageValue) {
        this.usageValue = usageValue;
    }

    public void setUsageFreq(String usageFreq) {
        this.usageFreq = usageFreq;
    }

    public void setUnits(String foodUnits) {
        this.foodUnits = foodUnits;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }
}
