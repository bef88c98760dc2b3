package app.eleven.com.fastfiletransfer.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A video of the library, or a folder of videos (isFolder) whose videos are its children.
 */
public class VideoDTO extends BaseDTO {
    private int id;
    private String name;
    private String absoultePath;
    private long duration;
    /**
     * A folder entry holds its videos in children; for a plain video, children stays empty.
     */
    private boolean isFolder = false;
    private String rootPath;
    private String path;
    /**
     * Never null: it starts empty and has no setter, and getChildren returns this same list, so
     * children are added through it.
     */
    private List<VideoDTO> children = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbsoultePath() {
        return absoultePath;
    }

    public void setAbsoultePath(String absoultePath) {
        this.absoultePath = absoultePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<VideoDTO> getChildren() {
        return children;
    }
}
