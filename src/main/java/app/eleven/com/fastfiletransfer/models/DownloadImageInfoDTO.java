package app.eleven.com.fastfiletransfer.models;

/**
 * Answer to a request that registers files for a later download: the id to download them by.
 */
public class DownloadImageInfoDTO extends BaseDTO {
    /**
     * Null until set; the later download names its files by this id.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
