/*
 * Wraps a list of AlbumDTO items in a BaseDTO subclass so an album listing travels as one object.
 */
package app.eleven.com.fastfiletransfer.server.routes.v2.model;

import app.eleven.com.fastfiletransfer.models.BaseDTO;

import java.util.List;

public final class AlbumListDTO extends BaseDTO {

    private final List<AlbumDTO> list;

    /**
     * Keeps the caller's list without copying or null checks, so getList returns that same
     * reference, null included.
     */
    public AlbumListDTO(List<AlbumDTO> list) {
        this.list = list;
    }

    public final List<AlbumDTO> getList() {
        return list;
    }
}
