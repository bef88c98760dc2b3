package app.eleven.com.fastfiletransfer.models;

import java.util.ArrayList;
import java.util.List;

/**
 * File or folder node; children form a tree of the same type.
 */
public class FileDTO extends BaseDTO {
    private String name = "";
    private String absoultePath = "";
    private boolean isFolder = false;
    /**
     * Not initialised, so it stays 0 until set.
     */
    private long updateTimestamp;
    private long size = 0;
    private List<FileDTO> children;
    private int fileCount = 0;
    private boolean isApplication = false;

    public FileDTO() {
        // The no-argument constructor always gives an empty, non-null children list.
        children = new ArrayList<>();
    }

    /**
     * fileCount is taken from children only here; later setChildren calls do not update it.
     */
    public FileDTO(String name, boolean isFolder, List<FileDTO> children) {
        this.name = name;
        this.isFolder = isFolder;
        this.children = children;
        // A null children list leaves fileCount at 0.
        if (this.children != null) {
            this.fileCount = children.size();
        }
    }

    public String getAbsoultePath() {
        return absoultePath;
    }

    public List<FileDTO> getChildren() {
        return children;
    }

    public int getFileCount() {
        return fileCount;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public boolean isApplication() {
        return isApplication;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void setAbsoultePath(String absoultePath) {
        this.absoultePath = absoultePath;
    }

    public void setApplication(boolean application) {
        isApplication = application;
    }

    public void setChildren(List<FileDTO> children) {
        this.children = children;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String toString() {
        // Includes children recursively, so deep trees give long output.
        return "FileDTO{" +
                "name='" + name + '\'' +
                ", absoultePath='" + absoultePath + '\'' +
                ", isFolder=" + isFolder +
                ", updateTimestamp=" + updateTimestamp +
                ", size=" + size +
                ", children=" + children +
                ", fileCount=" + fileCount +
                ", isApplication=" + isApplication +
                '}';
    }
}
