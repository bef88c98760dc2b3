package app.eleven.com.fastfiletransfer.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The video library split into day sections: sections and sectionNames are index-aligned,
 * videoForSection gives the section of each video of videoList, and sectionMap lists the indexes
 * (in videoList) of the videos of each section.
 */
public class VideosDTO extends BaseDTO {
    private List<VideoDTO> videoList;
    private int sectionCount;
    /**
     * Index-aligned with sectionNames: sectionNames[i] is the name of sections[i].
     */
    private List<Long> sections;
    private List<String> sectionNames;
    private List<Long> videoForSection;
    /**
     * Keys are section values as in sections; each list holds indexes into videoList as strings,
     * so reordering videoList means rebuilding this map and videoForSection.
     */
    private Map<Long, ArrayList<String>> sectionMap;

    public List<VideoDTO> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoDTO> videoList) {
        this.videoList = videoList;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setSections(List<Long> sections) {
        this.sections = sections;
    }

    public void setSectionNames(List<String> sectionNames) {
        this.sectionNames = sectionNames;
    }

    public void setVideoForSection(List<Long> videoForSection) {
        this.videoForSection = videoForSection;
    }

    public void setSectionMap(Map<Long, ArrayList<String>> sectionMap) {
        this.sectionMap = sectionMap;
    }
}
