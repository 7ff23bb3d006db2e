package model;

/**
 * One cell of the feedback image grid: a picked image (its file path) or the "add" placeholder.
 */
public class FeedbackImage {
    public final boolean addItem;
    public final String path;

    public FeedbackImage(boolean addItem, String path) {
        this.addItem = addItem;
        this.path = path;
    }

    public boolean isAddItem() {
        return addItem;
    }

    public String imagePath() {
        return path;
    }
}
