package app.eleven.com.fastfiletransfer.models;

/**
 * File entry type used for documents, adding no fields to FileDTO.
 */
public class DocumentsDTO extends FileDTO {
    public DocumentsDTO() {
    }
}
