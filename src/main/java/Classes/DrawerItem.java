package Classes;

import java.io.Serializable;

/**
 * One row of the drawer: a category of points or a software entry. It travels to ShowAllPoints as
 * the "data" extra, so it is Serializable.
 */
public class DrawerItem implements Serializable {

    private final String categoryName;
    private final String imageUrl;
    /**
     * The category's sID, or the software's softID when software is true.
     */
    private final int id;
    private final boolean software;

    public DrawerItem(String categoryName, String imageUrl, int id, boolean software) {
        this.categoryName = categoryName;
        this.imageUrl = imageUrl;
        this.id = id;
        this.software = software;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getId() {
        return id;
    }

    public boolean isSoftware() {
        return software;
    }
}
