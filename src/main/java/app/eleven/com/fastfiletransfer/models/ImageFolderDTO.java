package app.eleven.com.fastfiletransfer.models;

import java.util.List;
import java.util.Map;

/**
 * An image folder whose images are grouped into sections; all fields stay null or 0 until set.
 */
public class ImageFolderDTO extends BaseDTO {

    private String folderName;

    private String absoultePath;

    /**
     * Maps a section key to the image ids in that section.
     */
    private Map<Long, List<String>> sectionMap;

    /**
     * Set separately, so it is not tied to the size of sections.
     */
    private int sectionCount;

    private List<String> imageIds;

    private List<Long> imageIdsForSection;

    private List<Long> sections;

    private List<String> sectionNames;

    public String getAbsoultePath() {
        return absoultePath;
    }

    public String getFolderName() {
        return folderName;
    }

    public List<String> getImageIds() {
        return imageIds;
    }

    public List<Long> getImageIdsForSection() {
        return imageIdsForSection;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public Map<Long, List<String>> getSectionMap() {
        return sectionMap;
    }

    public List<String> getSectionNames() {
        return sectionNames;
    }

    public List<Long> getSections() {
        return sections;
    }

    public void setAbsoultePath(String absoultePath) {
        this.absoultePath = absoultePath;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setImageIds(List<String> imageIds) {
        this.imageIds = imageIds;
    }

    public void setImageIdsForSection(List<Long> imageIdsForSection) {
        this.imageIdsForSection = imageIdsForSection;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setSectionMap(Map<Long, List<String>> sectionMap) {
        this.sectionMap = sectionMap;
    }

    public void setSectionNames(List<String> sectionNames) {
        this.sectionNames = sectionNames;
    }

    public void setSections(List<Long> sections) {
        this.sections = sections;
    }
}
