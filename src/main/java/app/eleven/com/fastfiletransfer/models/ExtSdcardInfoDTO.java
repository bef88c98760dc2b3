package app.eleven.com.fastfiletransfer.models;

import java.util.List;

/**
 * Holds external SD card entries; the list is stored as given.
 */
public class ExtSdcardInfoDTO extends BaseDTO {

    private final List<ExtSdcardDTO> sdcardDTOList;

    public ExtSdcardInfoDTO(List<ExtSdcardDTO> sdcardDTOList) {
        this.sdcardDTOList = sdcardDTOList;
    }

    public List<ExtSdcardDTO> getSdcardDTOList() {
        return sdcardDTOList;
    }
}
