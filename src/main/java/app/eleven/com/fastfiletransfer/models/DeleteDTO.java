package app.eleven.com.fastfiletransfer.models;

public class DeleteDTO extends BaseDTO {
    /**
     * Known value for type; paths holds the entries to delete.
     */
    public static final String TYPE_FILES = "files";

    private String[] paths;
    private String type;

    public String[] getPaths() {
        return paths;
    }

    public String getType() {
        return type;
    }

    public void setPaths(String[] paths) {
        this.paths = paths;
    }

    public void setType(String type) {
        this.type = type;
    }
}
