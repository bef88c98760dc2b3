package app.eleven.com.fastfiletransfer.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of an upload name check, listing each name or path change.
 */
public class UploadNameCheckDTO extends BaseDTO {
    public String fileName;
    public String uploadFolder;
    public String originalUploadFolder;
    public String reason;
    public List<NameChange> nameChanges = new ArrayList<>();

    /**
     * A single rename, keeping the original and new name and path and whether it is a folder.
     */
    public static class NameChange{
        public final String originalName;
        public final String name;
        public final String originalPath;
        public final String path;
        public final boolean directory;

        public NameChange(String originalName,
                          String name,
                          String originalPath,
                          String path,
                          boolean directory){
            this.originalName = originalName;
            this.name = name;
            this.originalPath = originalPath;
            this.path = path;
            this.directory = directory;
        }
    }
}
