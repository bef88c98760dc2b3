package app.eleven.com.fastfiletransfer.models;

import java.util.List;

/**
 * Holds a list of image folders, null until set.
 */
public class ImageFoldersDTO extends BaseDTO {
    private List<ImageFolderDTO> folders;

    public List<ImageFolderDTO> getFolders() {
        return folders;
    }

    public void setFolders(List<ImageFolderDTO> folders) {
        this.folders = folders;
    }
}
