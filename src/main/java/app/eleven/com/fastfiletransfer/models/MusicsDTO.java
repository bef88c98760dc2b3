package app.eleven.com.fastfiletransfer.models;

import java.util.List;

/**
 * Music entries; children is null until set.
 */
public class MusicsDTO extends BaseDTO {

    List<MusicDTO> children;

    public MusicsDTO() {
    }

    public List<MusicDTO> getChildren() {
        return children;
    }

    public void setChildren(List<MusicDTO> children) {
        this.children = children;
    }
}
